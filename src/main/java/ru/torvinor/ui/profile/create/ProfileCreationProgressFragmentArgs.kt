/*
 * Holds the required partnerId navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "partnerId". Both readers throw IllegalArgumentException when the
 * key is absent, and the handle reader also rejects a stored null. Because of this, a built
 * instance always carries a real Long.
 */
package ru.torvinor.ui.profile.create

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileCreationProgressFragmentArgs(
    val partnerId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("partnerId", this.partnerId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("partnerId", this.partnerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileCreationProgressFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its values.
            bundle.setClassLoader(ProfileCreationProgressFragmentArgs::class.java.classLoader)
            val __partnerId : Long
            if (bundle.containsKey("partnerId")) {
                // Read only after the key check, because getLong returns 0 for a missing key
                // instead of failing.
                __partnerId = bundle.getLong("partnerId")
            } else {
                throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            return ProfileCreationProgressFragmentArgs(__partnerId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProfileCreationProgressFragmentArgs {
            val __partnerId : Long?
            if (savedStateHandle.contains("partnerId")) {
                __partnerId = savedStateHandle["partnerId"]
                // A handle can store an explicit null under the key, so the key being present is
                // not enough to prove a usable value.
                if (__partnerId == null) {
                    throw IllegalArgumentException("Argument \"partnerId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            return ProfileCreationProgressFragmentArgs(__partnerId)
        }
    }
}
