/*
 * Gives this screen named access to the navigation graph's global actions. Each function forwards
 * its arguments to the matching NavGraphXmlDirections builder and returns its NavDirections. The
 * private constructor leaves these companion functions as the only entry point.
 */
package ru.torvinor.ui.network_observer

import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections

class NetworkConnectivityFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSignUpFragment(phone: String): NavDirections =
        NavGraphXmlDirections.actionGlobalSignUpFragment(phone)

    public fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections =
        NavGraphXmlDirections.actionGlobalWebFragment(loginUrl)

    /**
     * Calling it with no argument passes false for isAnimationAlreadyLaunched.
     */
    public fun actionGlobalSplashFragment(isAnimationAlreadyLaunched: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalSplashFragment(isAnimationAlreadyLaunched)

    public fun actionGlobalNetworkConnectivityFragment(): NavDirections =
        NavGraphXmlDirections.actionGlobalNetworkConnectivityFragment()
  }
}
