/*
 * Drives a phone-and-password sign-in screen: UI callbacks write into an immutable State kept in a
 * StateFlow, and one-shot navigation and messages go out as Events through a SharedFlow. onLogin
 * checks the State, stores the phone, then collects the auth repository's login flow and maps
 * InProgress, Error and Success responses onto State and Events. A success either carries a login
 * URL, which emits the success event, stores the token and resets State, or lists partners or
 * available users, which switches State to a choice step. The choice made there is sent on the
 * next onLogin call. The country code, its phone hint and entered phone numbers are persisted
 * through the user repository.
 */
package ru.torvinor.ui.signin

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.torvinor.R
import ru.torvinor.config.PHONE_MASK_REPLACEMENT_SYMBOL
import ru.torvinor.extensions.getPhoneNumberHintByCountryIsoName
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.animation.AnimationAction
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.auth.LoginHolder
import ru.torvinor.repository.resources.ResourcesRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.source.remote.login.dto.AvailableUser
import ru.torvinor.source.remote.login.dto.PartnerDto
import ru.torvinor.ui.signin.SignIn.Event
import ru.torvinor.ui.signin.SignIn.State

class SignInViewModel @Inject constructor(
    private val resourcesRepository: ResourcesRepository,
    private val signInRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val animationRepository: AnimationRepository
) : ViewModel() {

    private val TAG by lazy {
        SignInViewModel::class.simpleName
    }

    /**
     * No replay is configured, so an Event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Every change replaces the whole State with a copy, so collectors always see a complete
     * snapshot.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * Holds the same hint as State.selectedCountryPhoneHint, for observers that use LiveData.
     */
    private val _hint = MutableLiveData("")
    val hint: LiveData<String> = _hint

    /**
     * Cold flow: the three stored values are read again on every collection and emitted once, as
     * (stored phone, partly entered phone, country code name).
     */
    val restoredPhone = flow {
        val currentPhone = userRepository.getStoredPhone()
        val currentSelectedCodeCountry = userRepository.selectedCountryCodeName
        val partlyEnteredPhone = userRepository.getStoredPartlyEnteredPhone()
        Log.d(TAG, "restoredPhone: $partlyEnteredPhone")
        emit(Triple(currentPhone, partlyEnteredPhone, currentSelectedCodeCountry))
    }

    init {
        // Restores the hint for a country code saved in an earlier session; a null hint becomes an
        // empty string in both the State and the LiveData.
        viewModelScope.launch {
            getSavedSelectedCountryCode()?.let { code ->
                _state.update {
                    val hint = phoneNumberUtil.getPhoneNumberHintByCountryIsoName(
                        countryNameCode = code, maskReplacement = PHONE_MASK_REPLACEMENT_SYMBOL
                    )
                    _hint.value = hint ?: ""
                    it.copy(selectedCountryPhoneHint = hint ?: "")
                }
            }
        }

        viewModelScope.launch {
            // Any animation still running is stopped when this screen's view model is created.
            animationRepository.setAction(AnimationAction.StopAnimation)
        }
    }

    fun onRestorePhoneOnStart() {
        viewModelScope.launch(Dispatchers.IO) {
            val currentPhone = userRepository.getStoredPhone()
            val currentSelectedCodeCountry = userRepository.selectedCountryCodeName
            val currentSelectedPhone = userRepository.getStoredPartlyEnteredPhone()
            Log.d(TAG, "restoredPhone: $currentSelectedPhone")
            restoredPhone
        }
    }

    fun onRegister() {
        viewModelScope.launch {
            _event.emit(Event.OnRegister)
        }
    }

    fun onPasswordChanged(charSequence: CharSequence) {
        _state.value = state.value.copy(password = charSequence.toString())
    }

    fun onPhoneValid(phoneValid: Boolean) {
        _state.value = state.value.copy(isPhoneValid = phoneValid)
    }

    fun setMaxLengthOfNumber(length: Int) {
        _state.value = state.value.copy(phoneMaxLength = length)
    }

    /**
     * Does nothing when the number equals the phone already in State. Null or empty clears the
     * phone to "". A number longer than phoneMaxLength emits OnCropPhoneLength and keeps the
     * previous phone: with a max of 10, an 11-character input is rejected. An unset max counts as
     * 0, so any non-empty number is rejected until setMaxLengthOfNumber runs.
     */
    fun onPhoneChanged(fullNumber: String?) {
        viewModelScope.launch {
            if (state.value.phone != fullNumber) {
                if (fullNumber.isNullOrEmpty()) {
                    _state.value = state.value.copy(phone = fullNumber ?: "")
                } else {
                    if (fullNumber.length > (state.value.phoneMaxLength ?: 0)) {
                        viewModelScope.launch {
                            _event.emit(Event.OnCropPhoneLength)
                        }
                    } else {
                        _state.value = state.value.copy(phone = fullNumber)
                    }
                }
                // Runs even when the number was rejected as too long, so storage can hold a value
                // that State does not.
                fullNumber?.let { userRepository.storePhoneAndEmail(it, "", "") }
            }
        }
    }

    fun saveEnteredPhone(phone: String) {
        viewModelScope.launch {
            // Passes the phone as the second argument with the others empty, whereas
            // onPhoneChanged and storeUser pass it as the first.
            userRepository.storePhoneAndEmail("", phone, "")
        }
    }

    fun onLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            val res = validateData()
            // A failed check emits its message and sends no request.
            if (res.first.not()) {
                res.second?.let { _event.emit(Event.OnMessage(it)) }
                return@launch
            }
            storeUser()
            // A partnerId is sent only while the partner or account step is active and a partner
            // is chosen. A user login is sent only on the account step with a user chosen.
            signInRepository.login(
                login = state.value.phone,
                password = state.value.password,
                partnerId = if ((state.value.isSelectedPartner || state.value.isSelectedAccount) && state.value.selectedPartner != null) {
                    state.value.selectedPartner!!.partnerId
                } else null,
                user = if (state.value.isSelectedAccount && state.value.selectedUser != null) {
                    state.value.selectedUser!!.login
                } else null
            ).catch {
                it.printStackTrace()
                _state.value = state.value.copy(inProgress = false)
            }.collect { response ->
                try {
                    // A failure while handling a response, such as a payload of an unexpected
                    // type, becomes one fixed technical-error message.
                    handleLoginResponse(response)
                } catch (e: Throwable) {
                    _event.emit(Event.OnMessage("Технические неполадки"))
                }
            }
        }
    }

    private suspend fun storeUser() {
        userRepository.storePhoneAndEmail(state.value.phone, "", "")
    }

    private suspend fun handleLoginResponse(response: RepositoryResponse) {
        when (response) {
            is RepositoryResponse.Error -> {
                // Each message in the ErrorsHolder list becomes its own OnMessage event; a null
                // list emits nothing beyond clearing inProgress.
                _state.value = state.value.copy(inProgress = false)
                (response.payload as ErrorsHolder).messageList?.forEach { message ->
                    _event.emit(Event.OnMessage(message))
                }
            }

            is RepositoryResponse.Success -> {
                handleLoginSuccess(response.payload as LoginHolder)
            }

            // Dummy responses leave State unchanged.
            RepositoryResponse.Dummy -> {}
            RepositoryResponse.InProgress -> {
                _state.value = state.value.copy(inProgress = true)
            }
        }
    }

    /**
     * Branches are checked in order: a non-empty login URL first, then a non-empty partner list,
     * then a non-empty user list. A response with none of them changes no State here.
     */
    private suspend fun handleLoginSuccess(loginHolder: LoginHolder) {
        val loginUrl = loginHolder.loginUrl
        if (loginUrl.isNullOrEmpty().not() && (loginUrl?.length ?: 0) > 0) {
            // The success event goes out before the token is stored and State is reset.
            _event.emit(Event.OnSuccessLogin(loginUrl = loginUrl!!))
            userRepository.setToken(loginHolder.token)
            // Resetting to a fresh State clears the password, the selections and the step flags.
            _state.value = State()
            animationRepository.setAction(AnimationAction.StartInfiniteAnimation)
        } else if (loginHolder.partners != null && loginHolder.partners!!.isNotEmpty()) {
            //show choose partner
            _event.emit(Event.OnSelectPartner(loginHolder.partners!!))
            // The partner step keeps currentScreenStack unchanged, unlike the account step below.
            _state.value = state.value.copy(
                inProgress = false,
                isSignIn = false,
                isSelectedPartner = true,
                isSelectedAccount = false,
            )
        } else if (loginHolder.availableUsers != null && loginHolder.availableUsers!!.isNotEmpty()) {
            _event.emit(Event.OnChooseAccount(loginHolder.availableUsers!!))
            // Incrementing the stack lets onBack return to the partner step from the account step.
            _state.value = state.value.copy(
                inProgress = false,
                isSignIn = false,
                isSelectedPartner = false,
                isSelectedAccount = true,
                currentScreenStack = state.value.currentScreenStack + 1
            )
        }
        // Set after any successful response, whichever branch ran.
        if (userRepository.isRegistered.not()) {
            userRepository.isRegistered = true
        }
    }

    fun onForgotPassword() {
        viewModelScope.launch { _event.emit(Event.OnForgetPassword) }
    }

    /**
     * The phone is checked first, so with an invalid phone and an empty password only the phone
     * message is returned. Returns (true, null) when both checks pass.
     */
    private fun validateData(): Pair<Boolean, String?> {
        var res = true
        var message: String? = null
        when {
            state.value.isPhoneValid.not() -> {
                res = false
                message = resourcesRepository.getStringByResId(R.string.phone_is_not_valid)
            }

            state.value.password.isEmpty() -> {
                res = false
                message = resourcesRepository.getStringByResId(R.string.password_is_emtpy)
            }
        }
        return res to message
    }

    fun getSavedSelectedCountryCode() = userRepository.selectedCountryCodeName

    /**
     * The code is always saved, but the hint is only updated when one is found, so an unknown code
     * keeps the previous hint.
     */
    fun saveSelectedCountryCode(selectedCountryNameCode: String) {
        userRepository.selectedCountryCodeName = selectedCountryNameCode
        val hint = phoneNumberUtil.getPhoneNumberHintByCountryIsoName(
            countryNameCode = selectedCountryNameCode, maskReplacement = PHONE_MASK_REPLACEMENT_SYMBOL
        )
        hint?.let { hintValue ->
            _hint.value = hintValue
            _state.update { it.copy(selectedCountryPhoneHint = hintValue) }
        }
    }

    fun onPartnerSelect(partnerDto: PartnerDto) {
        _state.value = state.value.copy(selectedPartner = partnerDto)
    }

    /**
     * Passing null clears the choice, so the next login sends no user.
     */
    fun onUserSelect(user: AvailableUser?) {
        _state.value = state.value.copy(selectedUser = user)
    }

    /**
     * At stack 1 it returns to the sign-in form. At any other value it returns to the partner step
     * and decrements the stack. For example, from stack 2 on the account step it goes to the
     * partner step with stack 1, and a second back goes to the sign-in form.
     */
    fun onBack() {
        viewModelScope.launch {
            if (state.value.currentScreenStack == 1) {
                _state.value = state.value.copy(
                    isSignIn = true,
                    isSelectedPartner = false,
                    isSelectedAccount = false,
                )
            } else {
                _state.value = state.value.copy(
                    isSignIn = false,
                    isSelectedPartner = true,
                    isSelectedAccount = false,
                    currentScreenStack = state.value.currentScreenStack - 1
                )
            }
        }
    }
}
