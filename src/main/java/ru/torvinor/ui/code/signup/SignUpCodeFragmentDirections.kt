/*
 * Builds the navigation actions that lead away from the sign-up code screen. They come only from
 * the companion's two factory methods, and only the action to profile creation carries an
 * argument, partnerId.
 */
package ru.torvinor.ui.code.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.torvinor.R

class SignUpCodeFragmentDirections private constructor() {
  private data class ActionSignUpCodeFragmentToProfileCreationProgressFragment(
    val partnerId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_signUpCodeFragment_to_profileCreationProgressFragment

    /**
     * Built fresh on each read, so a caller may change the returned Bundle without affecting the
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("partnerId", this.partnerId)
        return result
      }
  }

  companion object {
    fun actionSignUpCodeFragmentToProfileCreationProgressFragment(partnerId: Long): NavDirections =
        ActionSignUpCodeFragmentToProfileCreationProgressFragment(partnerId)

    fun actionSignUpCodeFragmentToSignIngFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpCodeFragment_to_signIngFragment)
  }
}
