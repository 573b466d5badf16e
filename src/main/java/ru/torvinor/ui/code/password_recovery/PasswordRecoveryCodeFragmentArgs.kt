/*
 * Holds the navigation arguments of the password recovery code screen and converts them to and
 * from a Bundle and a SavedStateHandle under the keys phone, resend, partnerId and login. Both
 * writers and both readers use the same key names, so a value written by toBundle or
 * toSavedStateHandle reads back through the matching from method. Reading requires every key to be
 * present, and a missing key throws IllegalArgumentException. Phone must also be non-null, while
 * login may hold null as long as its key exists.
 */
package ru.torvinor.ui.code.password_recovery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PasswordRecoveryCodeFragmentArgs(
  val phone: String,
  val resend: Int,
  val partnerId: Int,
  val login: String?,
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phone", this.phone)
    result.putInt("resend", this.resend)
    result.putInt("partnerId", this.partnerId)
    // A null login is still written under its key, so fromBundle later finds the key and accepts
    // the null instead of treating it as missing.
    result.putString("login", this.login)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["phone"] = this.phone
    result["resend"] = this.resend
    result["partnerId"] = this.partnerId
    result["login"] = this.login
    return result
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordRecoveryCodeFragmentArgs {
      // The bundle gets this class's class loader before any value is read from it.
      bundle.setClassLoader(PasswordRecoveryCodeFragmentArgs::class.java.classLoader)
      val __phone: String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        // containsKey is true even when the stored value is null, so a present but null phone is
        // rejected separately from a missing one.
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __resend: Int
      if (bundle.containsKey("resend")) {
        // The containsKey check comes first, so an absent resend throws instead of quietly
        // becoming getInt's default of 0.
        __resend = bundle.getInt("resend")
      } else {
        throw IllegalArgumentException("Required argument \"resend\" is missing and does not have an android:defaultValue")
      }
      val __partnerId: Int
      if (bundle.containsKey("partnerId")) {
        __partnerId = bundle.getInt("partnerId")
      } else {
        throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
      }
      val __login: String?
      if (bundle.containsKey("login")) {
        // A stored null passes through as a null login. Only a missing key is an error.
        __login = bundle.getString("login")
      } else {
        throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
      }
      return PasswordRecoveryCodeFragmentArgs(__phone, __resend, __partnerId, __login)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PasswordRecoveryCodeFragmentArgs {
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        __phone = savedStateHandle["phone"]
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __resend : Int?
      if (savedStateHandle.contains("resend")) {
        __resend = savedStateHandle["resend"]
        // The handle returns integers as nullable Int, so a key that is present but holds null
        // must be rejected before the value is passed on as a non-null Int.
        if (__resend == null) {
          throw IllegalArgumentException("Argument \"resend\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resend\" is missing and does not have an android:defaultValue")
      }
      val __partnerId : Int?
      if (savedStateHandle.contains("partnerId")) {
        __partnerId = savedStateHandle["partnerId"]
        if (__partnerId == null) {
          throw IllegalArgumentException("Argument \"partnerId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
      }
      val __login : String?
      if (savedStateHandle.contains("login")) {
        // As in fromBundle, a present key holding null yields a null login rather than an
        // exception.
        __login = savedStateHandle["login"]
      } else {
        throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
      }
      return PasswordRecoveryCodeFragmentArgs(__phone, __resend, __partnerId, __login)
    }
  }
}
