/*
 * Builds navigation directions for four global actions. Three private data classes each pair an
 * action id with a Bundle, and that Bundle is rebuilt on every read of arguments. Companion
 * factories hide these classes behind the NavDirections interface. The network connectivity action
 * carries no arguments, so it uses the library's ActionOnlyNavDirections instead.
 */
package ru.torvinor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is never instantiated, so callers go only through the
 * companion factories.
 */
class NavGraphXmlDirections private constructor() {
    private data class ActionGlobalSignUpFragment(
        val phone: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_SignUpFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                // A null phone is still written under the key, so the destination sees the key
                // present with a null value.
                this.putString("phone", this@ActionGlobalSignUpFragment.phone)
            }
    }

    private data class ActionGlobalSplashFragment(
        val isAnimationAlreadyLaunched: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_SplashFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                // The default is false, so a caller that omits the flag still puts an explicit
                // false into the bundle.
                this.putBoolean("isAnimationAlreadyLaunched", this@ActionGlobalSplashFragment.isAnimationAlreadyLaunched)
            }
    }

    private data class ActionGlobalWebFragment(
        val loginUrl: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_webFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("loginUrl", this@ActionGlobalWebFragment.loginUrl)
            }
    }

    companion object {
        public fun actionGlobalSignUpFragment(phone: String?): NavDirections = ActionGlobalSignUpFragment(phone)

        public fun actionGlobalWebFragment(loginUrl: String? = null): NavDirections = ActionGlobalWebFragment(loginUrl)

        public fun actionGlobalSplashFragment(isAnimationAlreadyLaunched: Boolean = false): NavDirections =
            ActionGlobalSplashFragment(isAnimationAlreadyLaunched)

        public fun actionGlobalNetworkConnectivityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_networkConnectivityFragment)
    }
}
