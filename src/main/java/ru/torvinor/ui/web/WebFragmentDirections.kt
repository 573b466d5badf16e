/*
 * Builds the NavDirections used to leave the web screen. The sign-in action carries no arguments.
 * The disabled-permissions dialog action packs a title and a message. The global actions are
 * passed straight to NavGraphXmlDirections.
 */
package ru.torvinor.ui.web

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

/**
 * The constructor is private, so callers use only the companion's factory functions.
 */
class WebFragmentDirections private constructor() {
  private data class ActionWebFragmentToDisabledPermissionsDialog(
    val title: String,
    val message: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_webFragment_to_disabledPermissionsDialog

    /**
     * A new Bundle is built on every read, under the keys "title" and "message".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        return result
      }
  }

  companion object {
    fun actionWebFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webFragment_to_signInFragment)

    fun actionWebFragmentToDisabledPermissionsDialog(title: String, message: String): NavDirections =
        ActionWebFragmentToDisabledPermissionsDialog(title, message)

    fun actionGlobalSignUpFragment(phone: String?): NavDirections =
        NavGraphXmlDirections.actionGlobalSignUpFragment(phone)

    /**
     * The default of null matches the default in WebFragmentArgs, so omitting loginUrl is read
     * back as null.
     */
    fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections =
        NavGraphXmlDirections.actionGlobalWebFragment(loginUrl)

    fun actionGlobalSplashFragment(isAnimationAlreadyLaunched: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalSplashFragment(isAnimationAlreadyLaunched)

    fun actionGlobalNetworkConnectivityFragment(): NavDirections =
        NavGraphXmlDirections.actionGlobalNetworkConnectivityFragment()
  }
}
