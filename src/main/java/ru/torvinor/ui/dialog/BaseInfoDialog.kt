package ru.torvinor.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's information dialogs: a bottom sheet whose theme and content the subclass
 * gives.
 */
open class BaseInfoDialog : BottomSheetDialogFragment()
