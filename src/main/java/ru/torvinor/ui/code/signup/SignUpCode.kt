/*
 * Holds the sign-up code screen's state and its one-shot events. Every State field has a default,
 * so State() gives the starting screen.
 */
package ru.torvinor.ui.code.signup

import android.text.SpannableStringBuilder

object SignUpCode {
    data class State(
        val inProgress: Boolean = false,
        val showRepeatSendCode: Boolean = false,
        val message: String = "",
        val phone: String = "",
        val email: String = "",
        val urlSpannable: SpannableStringBuilder = SpannableStringBuilder(""),
        val url: String = "",
        val type: String = "",
        val resend: Int? = null,
        val requestCodeMessage: String = "",
        val timerInProgress: Boolean = false,
        val partnerId: Long? = null,
        val newAddressTextColor: String = "@color/green",
        val smsCodeMessage : String = "",
    )

    sealed class Event {
        /**
         * Back and ToSignIn are singletons, while the data-class events compare by their fields.
         */
        object Back : Event()
        object ToSignIn : Event()
        data class ShowMessage(val message: String) : Event()
        data class ToProfileCreationCheckStatus(val partnerId: Long) : Event()
        /**
         * Carries the edited address span together with a cursor index for it.
         */
        data class OnChangeAddress(val span: SpannableStringBuilder, val cursorIndex: Int): Event()
    }
}
