/*
 * Holds the sign-in screen's immutable UI state and the one-off events that screen can emit. State
 * is a data class, so it is changed by copying it with new field values, and Event is a sealed
 * hierarchy, so a when over it can be exhaustive.
 */
package ru.torvinor.ui.signin

import ru.torvinor.BuildConfig
import ru.torvinor.source.remote.login.dto.AvailableUser
import ru.torvinor.source.remote.login.dto.PartnerDto

object SignIn {

    /**
     * Defaults describe the screen before any input: sign-in mode, empty phone and password, no
     * selection, stack depth 1. The version default is the version name with "P" appended.
     */
    data class State(
        val inProgress: Boolean = false,
        val phone: String = "",
        val password: String = "",
        val isPhoneValid: Boolean = false,
        val phoneMaxLength: Int? = null,
        val selectedCountryCode: String? = null,
        val selectedCountryPhoneHint: String = "",
        val isSignIn: Boolean = true,
        val isSelectedPartner: Boolean = false,
        val isSelectedAccount: Boolean = false,
        val selectedUser: AvailableUser? = null,
        val selectedPartner: PartnerDto? = null,
        val currentScreenStack: Int = 1,
        val version: String = BuildConfig.VERSION_NAME + "P"
    )

    /**
     * Events without parameters are singleton objects compared by identity, while the data-class
     * events carry what the receiver needs, such as the login URL or the lists of users or
     * partners to choose from.
     */
    sealed class Event {
        object OnRegister : Event()
        object OnForgetPassword : Event()
        object OnCropPhoneLength : Event()
        object OnBack : Event()
        object Dummy : Event()
        data class OnSuccessLogin(val loginUrl: String) : Event()
        data class OnChooseAccount(val users: List<AvailableUser>) : Event()
        data class OnMessage(val message: String) : Event()
        data class OnSelectPartner(val partners: List<PartnerDto>) : Event()
    }
}
