/*
 * Opens a chooser to pick any image through ACTION_GET_CONTENT. It returns the picked content Uri,
 * or null when no result intent comes back.
 */
package ru.torvinor.activity_contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class ImageActivityContract : ActivityResultContract<Int, Uri?>() {
    override fun createIntent(
        context: Context,
        input: Int,
    ): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .apply { type = "image/*" }
            .run { Intent.createChooser(this, "Выберите файл") }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Uri? = intent?.data
}
