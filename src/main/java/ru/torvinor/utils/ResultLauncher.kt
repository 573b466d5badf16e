/*
 * Opens the system content picker limited to images and passes the chosen Uri, or null if the user
 * backs out, to ResultCallbacks. Construct it during fragment initialization, since registration
 * runs in a property initializer.
 */
package ru.torvinor.utils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ResultLauncher(
    fragment: Fragment,
    private val callbacks: ResultCallbacks
) {
    companion object {
        const val IMAGE_TYPE = "image/*"
    }

    private val imageLauncherRequest =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { photoUri ->
            callbacks.onLauncherResult(photoUri)
        }

    fun startImageLauncher() {
        imageLauncherRequest.launch(IMAGE_TYPE)
    }

    interface ResultCallbacks {
        fun <T> onLauncherResult(result: T)
    }
}
