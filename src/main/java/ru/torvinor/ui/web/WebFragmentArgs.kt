/*
 * Carries the web screen's one optional navigation argument, loginUrl, and converts it to and from
 * a Bundle or a SavedStateHandle. Every direction uses the same "loginUrl" key, so the writers and
 * the from* readers must keep that spelling in step.
 */
package ru.torvinor.ui.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WebFragmentArgs(
  val loginUrl: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("loginUrl", this.loginUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("loginUrl", this.loginUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebFragmentArgs {
      // Sets the loader on the bundle before it is read.
      bundle.classLoader = WebFragmentArgs::class.java.classLoader
      val __loginUrl : String?
      if (bundle.containsKey("loginUrl")) {
        __loginUrl = bundle.getString("loginUrl")
      } else {
        __loginUrl = null
      }
      return WebFragmentArgs(__loginUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
      val __loginUrl : String?
      if (savedStateHandle.contains("loginUrl")) {
        __loginUrl = savedStateHandle["loginUrl"]
      } else {
        __loginUrl = null
      }
      return WebFragmentArgs(__loginUrl)
    }
  }
}
