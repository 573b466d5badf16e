/*
 * Builds NavDirections for navigation starting from the disabled-permissions dialog. The single
 * local action packs an optional loginUrl into a Bundle under its own action id. The other
 * factories return the app's global actions from NavGraphXmlDirections. The private constructor
 * leaves the companion functions as the only entry points.
 */
package ru.torvinor.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

class DisabledPermissionsDialogDirections private constructor() {
  private data class ActionDisabledPermissionsDialogToWebFragment(
    val loginUrl: String? = null
  ) : NavDirections {
    /**
     * Navigation resolves the dialog-to-web destination from this id.
     */
    override val actionId: Int = R.id.action_disabledPermissionsDialog_to_webFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written even when loginUrl is null, so the destination always receives a
        // "loginUrl" entry.
        result.putString("loginUrl", this.loginUrl)
        return result
      }
  }

  companion object {
    /**
     * Omitting loginUrl gives null, which is carried as a null value in the Bundle.
     */
    fun actionDisabledPermissionsDialogToWebFragment(loginUrl: String? = null): NavDirections =
        ActionDisabledPermissionsDialogToWebFragment(loginUrl)

    /**
     * Global actions are exposed here so callers can reach them through this dialog's directions
     * class.
     */
    fun actionGlobalSignUpFragment(phone: String?): NavDirections =
        NavGraphXmlDirections.actionGlobalSignUpFragment(phone)

    fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections =
        NavGraphXmlDirections.actionGlobalWebFragment(loginUrl)

    fun actionGlobalSplashFragment(isAnimationAlreadyLaunched: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalSplashFragment(isAnimationAlreadyLaunched)

    fun actionGlobalNetworkConnectivityFragment(): NavDirections =
        NavGraphXmlDirections.actionGlobalNetworkConnectivityFragment()
  }
}
