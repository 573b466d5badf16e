/*
 * Builds the NavDirections for the navigation actions that leave the splash screen. Each companion
 * function returns an object that carries an action id and, when the action takes an argument, a
 * Bundle. The private constructor makes the companion the only entry point. Actions with a global
 * name delegate to NavGraphXmlDirections; the others are built here.
 */
package ru.torvinor.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToSignUpFragment(
    public val phone: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_signUpFragment

    /**
     * Built afresh on each read. The key "phone" must match the argument name that the destination
     * reads, and a null phone is still stored under that key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  private data class ActionSplashFragmentToWebFragment(
    public val loginUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_webFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loginUrl", this.loginUrl)
        return result
      }
  }

  public companion object {
    /**
     * This action carries no arguments, so a plain ActionOnlyNavDirections holding only the id is
     * enough.
     */
    public fun actionSplashFragmentToSigningFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_signingFragment)

    public fun actionSplashFragmentToSignUpFragment(phone: String?): NavDirections =
        ActionSplashFragmentToSignUpFragment(phone)

    public fun actionSplashFragmentToWebFragment(loginUrl: String? = null): NavDirections =
        ActionSplashFragmentToWebFragment(loginUrl)

    public fun actionGlobalSignUpFragment(phone: String?): NavDirections =
        NavGraphXmlDirections.actionGlobalSignUpFragment(phone)

    public fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections =
        NavGraphXmlDirections.actionGlobalWebFragment(loginUrl)

    public fun actionGlobalSplashFragment(isAnimationAlreadyLaunched: Boolean = false): NavDirections
        = NavGraphXmlDirections.actionGlobalSplashFragment(isAnimationAlreadyLaunched)

    public fun actionGlobalNetworkConnectivityFragment(): NavDirections =
        NavGraphXmlDirections.actionGlobalNetworkConnectivityFragment()
  }
}
