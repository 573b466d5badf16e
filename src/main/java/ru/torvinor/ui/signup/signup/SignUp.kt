/*
 * Groups the sign-up screen's contract: State is an immutable snapshot of the phone form, whose
 * defaults describe an empty, invalid form, while Event carries one-off messages and navigation
 * requests.
 */
package ru.torvinor.ui.signup.signup

object SignUp {

    data class State(
            val inProgress: Boolean = false,
            val isPhoneValid: Boolean = false,
            val phoneMaxLength: Int = 0,
            val phoneNumber: String = "",
            val selectedCountryPhoneHint: String = ""
    )

    sealed class Event{
        data class ShowMessage(val message: String) : Event()
        data class ToSignUpCode(val phone: String, val email: String, val organisation: String, val resend: Int, val type: String, val url: String, val partnerId: Long) :Event()
        object ToAuthArea : Event()
        object OnSignIn : Event()
        object OnCropPhoneLength : Event()
    }
}
