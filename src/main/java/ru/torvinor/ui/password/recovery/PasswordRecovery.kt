/*
 * Holds the immutable state and the one-off events for the password recovery screen, nested in one
 * object so callers write PasswordRecovery.State and PasswordRecovery.Event.
 */
package ru.torvinor.ui.password.recovery

import ru.torvinor.source.remote.login.dto.PartnerDto

object PasswordRecovery {

    /**
     * Every field has a default, so State() is the starting state: not in progress, empty phone,
     * recovery mode on, stack 0.
     */
    data class State(
        val inProgress: Boolean = false,
        val phone: String = "",
        val selectedCountryPhoneHint: String = "",
        val isPhoneValid: Boolean = false,
        val phoneMaxLength: Int? = null,
        val selectedPartner: PartnerDto? = null,
        val login: String? = null,
        val isPasswordRecovery: Boolean = true,
        val isPartnerSelect: Boolean = false,
        val isLoginInput: Boolean = false,
        val availablePartners: List<PartnerDto>? = null,
        val currentScreenStack: Int = 0
    )

    sealed class Event {
        /**
         * partnerId defaults to -1 and resend to null when the caller omits them.
         */
        data class OnDropPasswordSuccess(
            val phone: String,
            val resend: Int? = null,
            val partnerId: Int = -1,
            val login: String? = null
        ) : Event()

        data class OnSelectPartner(val partners: List<PartnerDto>) : Event()
        object OnCropPhoneLength : Event()
        object OnBack : Event()
        data class OnMessage(val message: String) : Event()
        object Dummy : Event()
    }
}
