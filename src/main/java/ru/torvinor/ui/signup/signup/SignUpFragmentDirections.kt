/*
 * Builds the NavDirections the sign-up screen uses to leave it: one action that carries code-entry
 * details, one with no arguments, and global actions handed to NavGraphXmlDirections. Callers use
 * only the companion functions, since the class cannot be created outside.
 */
package ru.torvinor.ui.signup.signup

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToSignUpCodeFragment(
    val phone: String,
    val email: String,
    val organisation: String,
    val type: String,
    val resend: Int,
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_signUpCodeFragment

    /**
     * Each read builds a fresh Bundle keyed by the property names, with resend stored as an Int
     * and the rest as strings, so the destination must read those same keys and types.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("organisation", this.organisation)
        result.putString("type", this.type)
        result.putInt("resend", this.resend)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionSignUpFragmentToSignIngFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpFragment_to_signIngFragment)

    /**
     * Arguments are positional, with type before resend, so a call such as (phone, email, org,
     * "t", 1, url) places 1 under resend.
     */
    fun actionSignUpFragmentToSignUpCodeFragment(
      phone: String,
      email: String,
      organisation: String,
      type: String,
      resend: Int,
      url: String
    ): NavDirections =
        ActionSignUpFragmentToSignUpCodeFragment(phone, email, organisation, type, resend, url)

    fun actionGlobalSignUpFragment(phone: String?): NavDirections =
        NavGraphXmlDirections.actionGlobalSignUpFragment(phone)

    fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections =
        NavGraphXmlDirections.actionGlobalWebFragment(loginUrl)

    fun actionGlobalSplashFragment(
      isAnimationAlreadyLaunched: Boolean = false
    ): NavDirections =
        NavGraphXmlDirections.actionGlobalSplashFragment(isAnimationAlreadyLaunched)

    fun actionGlobalNetworkConnectivityFragment(): NavDirections =
        NavGraphXmlDirections.actionGlobalNetworkConnectivityFragment()
  }
}
