/*
 * Builds the NavDirections for each navigation action leaving the sign-in screen, pairing an
 * action id with an argument Bundle. Actions local to this screen are private data classes that
 * fill the Bundle on each read of arguments, and global actions are handed to
 * NavGraphXmlDirections. The private constructor and private nested classes leave the companion
 * factories as the only way to obtain these directions.
 */
package ru.torvinor.ui.signin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

class SignInFragmentDirections private constructor() {
  private data class ActionSignInFragmentToWebFragment(
    val loginUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInFragment_to_webFragment

    /**
     * A new Bundle is built on every access, and a null loginUrl is still stored under the
     * "loginUrl" key because putString accepts null values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loginUrl", this.loginUrl)
        return result
      }
  }

  private data class ActionSignIngFragmentToSignUpFragment(
    val phone: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_signIngFragment_to_signUpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  companion object {
    fun actionSignInFragmentToWebFragment(loginUrl: String? = null): NavDirections =
        ActionSignInFragmentToWebFragment(loginUrl)

    /**
     * This action has no arguments, so the library's ActionOnlyNavDirections supplies an empty
     * Bundle.
     */
    fun actionSignInFragmentToPasswordRecoveryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_passwordRecoveryFragment)

    fun actionSignIngFragmentToSignUpFragment(phone: String?): NavDirections =
        ActionSignIngFragmentToSignUpFragment(phone)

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
