/*
 * Holds the splash screen's single optional boolean navigation argument and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. Both readers fall back to false when the
 * key is absent, which matches the constructor default. The handle reader also throws when the key
 * is present but holds null.
 */
package ru.torvinor.ui.splash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
  val isAnimationAlreadyLaunched: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAnimationAlreadyLaunched", this.isAnimationAlreadyLaunched)
    return result
  }

  /**
   * A round trip keeps the value, for example SplashFragmentArgs(true) written here reads back
   * through fromSavedStateHandle with isAnimationAlreadyLaunched = true.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAnimationAlreadyLaunched", this.isAnimationAlreadyLaunched)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashFragmentArgs {
      bundle.classLoader = SplashFragmentArgs::class.java.classLoader
      val __isAnimationAlreadyLaunched : Boolean
      // The explicit key check makes an absent key resolve to the same false default the
      // constructor declares.
      if (bundle.containsKey("isAnimationAlreadyLaunched")) {
        __isAnimationAlreadyLaunched = bundle.getBoolean("isAnimationAlreadyLaunched")
      } else {
        __isAnimationAlreadyLaunched = false
      }
      return SplashFragmentArgs(__isAnimationAlreadyLaunched)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
      // Declared nullable because values read from the handle may be null; the throw below lets it
      // reach the constructor as a plain Boolean.
      val __isAnimationAlreadyLaunched : Boolean?
      if (savedStateHandle.contains("isAnimationAlreadyLaunched")) {
        __isAnimationAlreadyLaunched = savedStateHandle["isAnimationAlreadyLaunched"]
        if (__isAnimationAlreadyLaunched == null) {
          throw IllegalArgumentException("Argument \"isAnimationAlreadyLaunched\" of type boolean does not support null values")
        }
      } else {
        __isAnimationAlreadyLaunched = false
      }
      return SplashFragmentArgs(__isAnimationAlreadyLaunched)
    }
  }
}
