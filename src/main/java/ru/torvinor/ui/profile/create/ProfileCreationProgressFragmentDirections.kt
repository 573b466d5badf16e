/*
 * Builds the navigation actions that leave the profile-creation progress screen. Callers use only
 * the companion functions, since the class itself cannot be constructed. The one local action, to
 * the web fragment, carries an optional loginUrl. The remaining global actions are handed to
 * NavGraphXmlDirections.
 */
package ru.torvinor.ui.profile.create

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

class ProfileCreationProgressFragmentDirections private constructor() {
  private data class ActionProfileCreationProgressFragmentToWebFragment(
    val loginUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileCreationProgressFragment_to_webFragment

    /**
     * Builds a new Bundle on every read. A null loginUrl is still written under the "loginUrl"
     * key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loginUrl", this.loginUrl)
        return result
      }
  }

  companion object {
    fun actionProfileCreationProgressFragmentToWebFragment(loginUrl: String? =
        null): NavDirections = ActionProfileCreationProgressFragmentToWebFragment(loginUrl)

    /**
     * Each global action forwards its arguments unchanged to NavGraphXmlDirections.
     */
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
