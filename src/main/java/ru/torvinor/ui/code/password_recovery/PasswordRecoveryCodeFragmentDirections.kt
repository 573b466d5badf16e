/*
 * Builds the NavDirections objects for leaving the password recovery code screen. A private data
 * class carries the one local action, to the web screen, and packs its optional login URL into a
 * Bundle. The companion object holds the factory functions; four of them hand off to
 * NavGraphXmlDirections for the graph-wide global actions.
 */
package ru.torvinor.ui.code.password_recovery

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

/**
 * The private constructor means no instance is ever made, so callers use only the companion's
 * functions.
 */
class PasswordRecoveryCodeFragmentDirections private constructor() {
  private data class ActionPasswordRecoveryCodeFragmentToWebFragment(
    val loginUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_passwordRecoveryCodeFragment_to_webFragment

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle, so editing one returned Bundle does not
        // change later reads.
        val result = Bundle()
        // A null loginUrl is still stored under the key, so the receiver finds the key with a null
        // value.
        result.putString("loginUrl", this.loginUrl)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private class.
     */
    fun actionPasswordRecoveryCodeFragmentToWebFragment(loginUrl: String? = null): NavDirections =
        ActionPasswordRecoveryCodeFragmentToWebFragment(loginUrl)

    fun actionGlobalSignUpFragment(phone: String): NavDirections =
        NavGraphXmlDirections.actionGlobalSignUpFragment(phone)

    fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections =
        NavGraphXmlDirections.actionGlobalWebFragment(loginUrl)

    fun actionGlobalSplashFragment(isAnimationAlreadyLaunched: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalSplashFragment(isAnimationAlreadyLaunched)

    fun actionGlobalNetworkConnectivityFragment(): NavDirections =
        NavGraphXmlDirections.actionGlobalNetworkConnectivityFragment()
  }
}
