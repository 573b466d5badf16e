/*
 * Defines the password recovery code screen's immutable state and its message and navigation
 * events; every field has a default, so State() alone is valid.
 */
package ru.torvinor.ui.code.password_recovery

object PasswordRecoveryCode {

    data class State(
        val inProgress: Boolean = false,
        val requestCodeMessage: String = "",

        val timerInProgress: Boolean = false,

        val resend: Int? = null,

        val phone: String? = null,
        val partnerId: Int? = null,

        val login: String? = null,

        val passwordRecoveryCodeMessage: String = ""
    )

    sealed class Event {
        object Dummy: Event()

        /* Navigation */
        object Back: Event()
        data class OnMessage(val message: String): Event()
        data class OnNavigateToWeb(val url: String): Event()
    }
}
