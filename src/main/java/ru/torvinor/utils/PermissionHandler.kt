/*
 * Wraps one runtime permission request for a fragment: askForPermission opens the system prompt,
 * and the registered result callback either reports a grant through PermissionCallbacks or reports
 * the refusal and then shows DisabledPermissionsDialog. The handler must be constructed while the
 * fragment is being initialized, because registration happens in a property initializer and the
 * Activity Result API throws if it is done once the fragment has started.
 */
package ru.torvinor.utils

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.torvinor.R
import ru.torvinor.ui.dialog.DisabledPermissionsDialog

class PermissionHandler(
    private val fragment: Fragment,
    private val callbacks: PermissionCallbacks,
    private val permission: String?,
    @StringRes private val resourceName: Int
) {
    private val permissionRequest =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                callbacks.onPermissionGranted()
            } else {
                if (permission != null &&
                    !fragment.shouldShowRequestPermissionRationale(permission)
                ) {
                    displayRejectDialog()
                } else {
                    displayRejectDialog()
                }
            }
        }

    fun askForPermission() {
        // A null permission launches nothing, so neither callback fires.
        if (permission != null) {
            permissionRequest.launch(permission)
        }
    }

    /**
     * The callbacks hear of the rejection before the dialog is shown. The dialog title is
     * formatted with the resourceName string, while the message text is the same for every
     * handler.
     */
    private fun displayRejectDialog() {
        callbacks.onPermissionRejected()

        showPermissionRationale()
    }

    private fun showPermissionRationale() {
        DisabledPermissionsDialog.show(
            fragment.parentFragmentManager,
            fragment.getString(R.string.disabled_permissions_message_read_ext),
            fragment.getString(
                R.string.disabled_permissions_title_read_ext,
                fragment.getString(resourceName)
            )
        )
    }

    companion object {
        const val MICROPHONE_PERMISSION = Manifest.permission.RECORD_AUDIO
        val GALLERY_PERMISSION: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        /**
         * Null below API 33, where askForPermission with this value does nothing.
         */
        val NOTIFICATION_PERMISSION: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.POST_NOTIFICATIONS else null
    }

    interface PermissionCallbacks {
        fun onPermissionRejected()
        fun onPermissionGranted()
    }
}
