/*
 * Shows a non-cancelable bottom-sheet dialog telling the user that permissions the app needs were
 * denied, with buttons to close it or open the app's system settings page. The companion show()
 * creates the dialog, puts the title and message into its arguments and shows it under a
 * class-name tag. onViewCreated copies them into the bound views. Whichever button ends the
 * dialog, onDismiss posts a Parcelable Result as a fragment result; its isAccepted flag records
 * whether the settings page was opened.
 */
package ru.torvinor.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import ru.torvinor.R
import ru.torvinor.databinding.DialogDisabledPermissionsBinding
import ru.torvinor.extensions.FragmentResult

/**
 * Оповещает пользователя о том, что он запретил доступ к разрешениям, которые приложению
 * необходимы для нормальной работы.
 */
@AndroidEntryPoint
class DisabledPermissionsDialog : Hilt_DisabledPermissionsDialog() {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so reading it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogDisabledPermissionsBinding

    // Set by the settings button, so that the caller asks for the permission again on the return.
    private var settingsOpened = false

    override fun getTheme() = R.style.Torvinor_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_disabled_permissions,
            container,
            false
        )

        // Lets LiveData-backed bindings in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.ok.setOnClickListener {
            dismiss()
        }

        binding.changePermissionsManually.setOnClickListener {
            // Builds the app-details settings intent for this package, for example
            // "package:ru.torvinor" when that is the package name.
            val packageName: String = requireContext().packageName
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
                startActivity(this)
            }
            // Must be set before dismiss(), because dismiss() leads to onDismiss, which reads this
            // flag.
            settingsOpened = true
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from ok, close or the settings button, so the result
        // always carries DISMISS_CLICK; isAccepted is true only after the settings button.
        setFragmentResult(
            requestKey = Result::class.qualifiedName!!,
            result = Bundle().apply {
                // The bundle key is the same qualified name as the request key, so a listener
                // reads the Result with the key it registered.
                putParcelable(
                    Result::class.qualifiedName!!,
                    Result(
                        requestCode = DISMISS_CLICK,
                        isAccepted = settingsOpened
                    )
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and message are filled only when arguments exist; otherwise the layout's
        // defaults stay.
        arguments?.let {
            val args = DisabledPermissionsDialogArgs.fromBundle(requireArguments())

            val title: String = args.title
            val message: String = args.message

            binding.let {
                it.dialogTitle.text = title
                it.dialogMessage.text = message
            }
        }
    }

    /**
     * Результат диалога, если он был закрыт.
     */
    data class Result(
        val requestCode: Int,
        val isAccepted: Boolean
    ) : FragmentResult {

        /**
         * The field order must match createFromParcel: requestCode first, then the Boolean as an
         * Int (true writes 1).
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(requestCode)
            parcel.writeInt(if (isAccepted) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                // Reads in write order; any nonzero second Int becomes true, so a written 1 comes
                // back as isAccepted = true.
                override fun createFromParcel(parcel: Parcel): Result =
                    Result(parcel.readInt(), parcel.readInt() != 0)

                override fun newArray(size: Int): Array<Result?> =
                    arrayOfNulls(size)
            }
        }
    }

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        /**
         * Код запроса результата, отправляемого при закрытии диалога.
         */
        const val DISMISS_CLICK = 8

        /**
         * Fragment-manager tag for the shown dialog; it is the plain class name.
         */
        private val TAG = DisabledPermissionsDialog::class.simpleName

        /**
         * @param title Тайтл диалога.
         * @param message Сообщение диалога.
         */
        fun show(
            fragmentManager: FragmentManager,
            message: String,
            title: String
        ) {
            DisabledPermissionsDialog().apply {
                // Back presses and outside touches don't close it, so only the three buttons end
                // the dialog and trigger the result.
                isCancelable = false

                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message
                )

                show(fragmentManager, TAG)
            }
        }
    }
}
