/*
 * Builds the NavDirections used to leave the password recovery screen: one local action to the
 * code screen, and pass-through wrappers around the global actions in NavGraphXmlDirections. The
 * private constructor leaves the companion factories as the only way to get these objects.
 */
package ru.torvinor.ui.password.recovery

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.torvinor.NavGraphXmlDirections
import ru.torvinor.R

class PasswordRecoveryFragmentDirections private constructor() {

    /**
     * Being private, instances come only from the factory below; as a data class, two actions with
     * equal arguments compare equal.
     */
    private data class ActionPasswordRecoveryFragmentToPasswordRecoveryCodeFragment(
        val phone: String,
        val resend: Int,
        val partnerId: Int,
        val login: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_passwordRecoveryFragment_to_passwordRecoveryCodeFragment

        /**
         * A fresh Bundle is built on every read, keyed by the argument names; login is stored even
         * when null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone", phone)
                result.putInt("resend", resend)
                result.putInt("partnerId", partnerId)
                result.putString("login", login)

                return result
            }
    }

    companion object {
        fun actionPasswordRecoveryFragmentToPasswordRecoveryCodeFragment(
            phone: String,
            resend: Int,
            partnerId: Int,
            login: String?
        ): NavDirections = ActionPasswordRecoveryFragmentToPasswordRecoveryCodeFragment(
                phone,
                resend,
                partnerId,
                login
        )

        /**
         * Each global wrapper only forwards its argument, exposing the graph-level actions under
         * the same names here.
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
