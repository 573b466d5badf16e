/*
 * Reads the disabled-permissions dialog's two required text arguments out of a navigation Bundle;
 * fromBundle fails if either is missing or null.
 */
package ru.torvinor.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisabledPermissionsDialogArgs(
    val title: String,
    val message: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisabledPermissionsDialogArgs {
            bundle.setClassLoader(DisabledPermissionsDialogArgs::class.java.classLoader)
            return DisabledPermissionsDialogArgs(bundle.required("title"), bundle.required("message"))
        }

        /**
         * Throws IllegalArgumentException naming the key when getString gives null, whether the
         * key is absent or holds null.
         */
        private fun Bundle.required(key: String): String =
            requireNotNull(getString(key)) { "Required argument \"$key\" is missing or null" }
    }
}
