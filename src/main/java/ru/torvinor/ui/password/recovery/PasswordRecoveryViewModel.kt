/*
 * Drives a phone-based password recovery in up to three steps: phone entry, an optional partner
 * choice, and an optional login entry, ending in a hand-off to code verification through events.
 * Screen data lives in a StateFlow of State that is replaced by copies. One-off UI actions go out
 * through a SharedFlow of Event, and the phone hint is mirrored into a LiveData. onDropPassword,
 * onConfirmPartner and onLoginInput each check phone validity through validateData, then call
 * authRepository.phonePasswordRecovery with more arguments at each step (phone; then phone and
 * partner id; then phone, partner id and login). Each maps the RepositoryResponse stream to
 * progress flags and events. setScreenType keeps the three screen flags and currentScreenStack in
 * step, and onBack walks that stack backwards.
 */
package ru.torvinor.ui.password.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

import ru.torvinor.R
import ru.torvinor.config.AppNetExceptions
import ru.torvinor.config.PHONE_MASK_REPLACEMENT_SYMBOL
import ru.torvinor.extensions.getPhoneNumberHintByCountryIsoName
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.resources.ResourcesRepository
import ru.torvinor.repository.timer.TimerRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.source.remote.login.dto.PartnerDto
import ru.torvinor.source.remote.login.dto.PhonePasswordRecoveryDto
import ru.torvinor.ui.password.recovery.PasswordRecovery.Event
import ru.torvinor.ui.password.recovery.PasswordRecovery.State
import ru.torvinor.utils.PasswordRecoveryScreenType

/**
 * phoneNumberUtil builds the example number shown as the hint, and timerRepository reports whether
 * a code countdown is already running for a phone.
 */
class PasswordRecoveryViewModel @Inject constructor(
    private val resourcesRepository: ResourcesRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val timerRepository: TimerRepository,
): ViewModel() {

    private val TAG by lazy { PasswordRecoveryViewModel::class.simpleName }

    /**
     * Created with no replay and no extra buffer, so emit suspends until current collectors take
     * the event, and an event emitted while nobody collects is lost.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()

    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Starts from State() defaults and is only ever replaced with copies, so observers see whole
     * snapshots.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())

    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Starts empty and always holds the same text as selectedCountryPhoneHint in state.
     */
    private val _hint = MutableLiveData("")
    val hint: LiveData<String> = _hint

    init {
        // Runs once on creation. With no saved country code, neither the hint nor the state is
        // touched, so both stay empty.
        viewModelScope.launch {
            getSavedSelectedCountryCode()?.let { selectedCountryCode ->
                _state.update {
                    val phoneNumberExample = phoneNumberUtil.getPhoneNumberHintByCountryIsoName(
                        countryNameCode = selectedCountryCode,
                        maskReplacement = PHONE_MASK_REPLACEMENT_SYMBOL,
                    )
                    // A null example number becomes an empty string in both the LiveData and the
                    // state, so the view never receives null.
                    _hint.value = phoneNumberExample ?: ""
                    it.copy(selectedCountryPhoneHint = phoneNumberExample ?: "")
                }
            }
        }
    }

    /**
     * Validity is decided by the view; validateData reads this flag before every recovery request.
     */
    fun onPhoneValid(phoneValid: Boolean) {
        _state.value = _state.value.copy(
            isPhoneValid = phoneValid,
        )
    }

    /**
     * The limit stored here is what onPhoneChanged compares input length against.
     */
    fun setMaxLengthOfNumber(length: Int) {
        _state.value = _state.value.copy(
            phoneMaxLength = length
        )
    }

    /**
     * Input equal to the stored phone is ignored. Input longer than phoneMaxLength leaves
     * state.phone unchanged and only emits OnCropPhoneLength; for example, with a limit of 12, a
     * 13-character input triggers the event. A null input is stored in state as an empty string.
     */
    fun onPhoneChanged(fullNumber: String?) {
        viewModelScope.launch {
            if (_state.value.phone != fullNumber) {
                if (!fullNumber.isNullOrEmpty() && fullNumber.isNotEmpty() && fullNumber.length > _state.value.phoneMaxLength ?: 0) {
                    // The emit runs in its own coroutine, so a suspended emit does not delay the
                    // repository write below.
                    viewModelScope.launch {
                        _event.emit(Event.OnCropPhoneLength)
                    }
                } else {
                    _state.value = _state.value.copy(phone = fullNumber ?: "")
                }
                // Any non-null number is stored here, including one longer than the limit; email
                // and partly entered phone are stored empty.
                if (fullNumber != null) {
                    userRepository.storePhoneAndEmail(
                        phone = fullNumber,
                        email = "",
                        partlyEnteredPhone = "",
                    )
                }
            }
        }
    }

    /**
     * Stores only the partial input and writes the full phone and email as empty. This is the
     * mirror image of the write in onPhoneChanged.
     */
    fun saveEnteredPhone(phone: String) {
        viewModelScope.launch {
            userRepository.storePhoneAndEmail(
                phone = "",
                email = "",
                partlyEnteredPhone = phone,
            )
        }
    }

    /**
     * This value is sent as the nickname in onLoginInput and cleared once sendToCodeVerification
     * fires.
     */
    fun onUpdateLogin(login: String) {
        viewModelScope.launch {
            _state.value = _state.value.copy(
                login = login
            )
        }
    }

    /**
     * Runs on the IO dispatcher. An invalid phone shows the validation message and stops before
     * any network call.
     */
    fun onDropPassword() {
        viewModelScope.launch(Dispatchers.IO) {
            validateData().let { (valid, message) ->
                if (!valid) {
                    message?.let {
                        _event.emit(Event.OnMessage(it))
                    }
                    return@launch
                }
            }
            val phone = _state.value.phone
            // If a countdown is already running for this phone, no request is made and the flow
            // jumps straight to the success event on the phone-entry screen.
            if (timerRepository.isCountdownStarted(phone)) {
                setScreenType(
                    isPasswordRecovery = true
                )
                _event.emit(
                    Event.OnDropPasswordSuccess(
                        phone = _state.value.phone
                    )
                )
                return@launch
            }

            // InProgress sets the progress flag; Error, Success and a thrown exception (via catch)
            // each clear it.
            authRepository.phonePasswordRecovery(phone)
                .catch { throwable ->
                    throwable.printStackTrace()
                    _state.value = _state.value.copy(
                        inProgress = false
                    )
                }
                .collect { result ->
                    when (result) {
                        RepositoryResponse.Dummy -> Unit
                        is RepositoryResponse.Error -> {
                            // An error carrying an exception shows that exception's message and
                            // stops. Only an error without one shows every entry of messageList.
                            _state.value = _state.value.copy(
                                inProgress = false
                            )
                            (result.payload as ErrorsHolder).let { errorHolder ->
                                errorHolder.exception?.let { backendMessage ->
                                    if (backendMessage.name == AppNetExceptions.VerificationCodeFrequencyException.slogan) {
                                        backendMessage.message?.let {
                                            _event.emit(
                                                Event.OnMessage(it)
                                            )
                                        }
                                        // For the frequency-limit error, the message is shown and
                                        // the success event is still sent with the resend value,
                                        // so the user moves on to code entry rather than staying
                                        // on this screen.
                                        _event.emit(Event.OnDropPasswordSuccess(_state.value.phone, backendMessage.resend))
                                        return@collect
                                    }


                                    backendMessage.message?.let {
                                        _event.emit(
                                            Event.OnMessage(it)
                                        )
                                    }
                                    return@collect
                                }
                                errorHolder.messageList?.forEach {
                                    _event.emit(
                                        Event.OnMessage(it)
                                    )
                                }
                            }
                        }
                        RepositoryResponse.InProgress -> {
                            _state.value = _state.value.copy(
                                inProgress = true
                            )
                        }
                        is RepositoryResponse.Success -> {
                            (result.payload as PhonePasswordRecoveryDto).let { dto ->
                                _state.value = _state.value.copy(
                                    inProgress = false,
                                    availablePartners = dto.availablePartners,
                                )

                                // если нет доступных организаций
                                if (dto.availablePartners.isNullOrEmpty()) {
                                    // An empty or missing partner list means no choice is needed,
                                    // so the screen returns to phone entry and the success event
                                    // carries the phone.
                                    setScreenType(
                                        isPasswordRecovery = true
                                    )
                                    _event.emit(
                                        Event.OnDropPasswordSuccess(
                                            phone = _state.value.phone
                                        )
                                    )
                                    return@collect
                                }

                                // Partners are offered through an event first; the screen state
                                // then switches to SelectPartner.
                                dto.availablePartners.let { partners ->
                                    // есть доступные партнёры — предлагаем выбрать партнёра
                                    _event.emit(
                                        Event.OnSelectPartner(
                                            partners = partners
                                        )
                                    )
                                    setScreenType(
                                        isPartnerSelect = true,
                                        screenType = PasswordRecoveryScreenType.SelectPartner
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * currentScreenStack holds an ordinal. DropPassword leaves the flow through OnBack,
     * SelectPartner goes back to DropPassword, and LoginInput goes back to SelectPartner. Any
     * other value is ignored.
     */
    fun onBack() {
        viewModelScope.launch {
            when (_state.value.currentScreenStack) {
                PasswordRecoveryScreenType.DropPassword.ordinal -> {
                    _event.emit(Event.OnBack)
                }
                PasswordRecoveryScreenType.SelectPartner.ordinal -> {
                    setScreenType(
                        isPasswordRecovery = true
                    )
                }
                PasswordRecoveryScreenType.LoginInput.ordinal -> {
                    setScreenType(
                        isPartnerSelect = true,
                        screenType = PasswordRecoveryScreenType.SelectPartner
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Every flag not passed is reset to false and progress is cleared, so only one screen flag
     * ends up true. For example, setScreenType(isPasswordRecovery = true) also records the default
     * DropPassword ordinal.
     */
    private fun setScreenType(
        isPasswordRecovery: Boolean = false,
        isPartnerSelect: Boolean = false,
        isLoginInput: Boolean = false,
        screenType: PasswordRecoveryScreenType = PasswordRecoveryScreenType.DropPassword
    ) {
        _state.update {
            it.copy(
                inProgress = false,
                isPasswordRecovery = isPasswordRecovery,
                isPartnerSelect = isPartnerSelect,
                isLoginInput = isLoginInput,
                currentScreenStack = screenType.ordinal
            )
        }
    }

    /**
     * Only records the choice; nothing is sent until onConfirmPartner.
     */
    fun onPartnerSelect(
        partnerDto: PartnerDto
    ) {
        _state.value = _state.value.copy(
            selectedPartner = partnerDto
        )
    }

    /**
     * Second step. It does nothing further when no partner is selected or the selected partner has
     * no id.
     */
    fun onConfirmPartner() {
        viewModelScope.launch(Dispatchers.IO) {
            validateData().let { (valid, message) ->
                if (!valid) {
                    message?.let {
                        _event.emit(Event.OnMessage(it))
                    }
                    return@launch
                }
            }
            _state.value.selectedPartner?.let { selectedPartnerNullable ->
                selectedPartnerNullable.partnerId?.let { selectedPartnerId ->
                    val phone = _state.value.phone
                    // Error texts, from both the exception and messageList, go through
                    // checkErrorType, which may change the screen instead of showing them. Success
                    // moves straight to code verification.
                    authRepository.phonePasswordRecovery(phone, selectedPartnerId)
                        .catch { throwable ->
                            throwable.printStackTrace()
                            _state.value = _state.value.copy(
                                inProgress = false
                            )
                        }
                        .collect { result ->
                            when (result) {
                                RepositoryResponse.Dummy -> Unit
                                is RepositoryResponse.Error -> {
                                    _state.value = _state.value.copy(
                                        inProgress = false
                                    )
                                    (result.payload as ErrorsHolder).let { errorHolder ->
                                        errorHolder.exception?.message?.let { backendMessage ->
                                            checkErrorType(backendMessage)
                                        }
                                        errorHolder.messageList?.forEach { backendMessage ->
                                            checkErrorType(backendMessage)
                                        }
                                    }
                                }
                                RepositoryResponse.InProgress -> {
                                    _state.value = _state.value.copy(
                                        inProgress = true
                                    )
                                }
                                is RepositoryResponse.Success -> {
                                    sendToCodeVerification()
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Возможные вариаты ответов
     */
    private suspend fun checkErrorType(backendMessage: String) {
        // Classifies by comparing the backend text with the app's own string resources. An exact
        // match with the multiple-accounts text opens login input. Text beginning with the
        // already-sent text goes to code verification. Anything else is shown as a message.
        when {
            // при восстановлении пароля (после сброса) при наличии нескольких аккаунтов
            backendMessage == resourcesRepository.getStringByResId(
                stringId = R.string.password_recovery_multiple_accounts_message
            ) -> {
                setScreenType(
                    isLoginInput = true,
                    screenType = PasswordRecoveryScreenType.LoginInput
                )
            }

            // смс уже было отправлено. Идем на проверку смс
            backendMessage.startsWith(
                prefix = resourcesRepository.getStringByResId(
                    stringId = R.string.password_recovery_already_sent_code_message
                )
            ) -> {
                sendToCodeVerification()
            }

            else -> {
                _event.emit(
                    Event.OnMessage(backendMessage)
                )
                return
            }
        }
    }

    /**
     * Third step, reached from the login-input screen. It sends the phone, the selected partner id
     * (which may be null) and the typed login as the nickname.
     */
    fun onLoginInput() {
        viewModelScope.launch(Dispatchers.IO) {
            validateData().let { (valid, message) ->
                if (!valid) {
                    message?.let {
                        _event.emit(Event.OnMessage(it))
                    }
                    return@launch
                }
            }
            val phone = _state.value.phone
            val partnerId = _state.value.selectedPartner?.partnerId
            val nickname = _state.value.login
            authRepository.phonePasswordRecovery(phone, partnerId, nickname)
                .catch { throwable ->
                    throwable.printStackTrace()
                    _state.value = _state.value.copy(
                        inProgress = false
                    )
                }
                .collect { result ->
                    when (result) {
                        // The response handling matches onConfirmPartner, so a repeated
                        // multiple-accounts error keeps the login-input screen.
                        RepositoryResponse.Dummy -> Unit
                        is RepositoryResponse.Error -> {
                            _state.value = _state.value.copy(
                                inProgress = false
                            )
                            (result.payload as ErrorsHolder).let { errorHolder ->
                                errorHolder.exception?.message?.let { backendMessage ->
                                    checkErrorType(backendMessage)
                                }
                                errorHolder.messageList?.forEach { backendMessage ->
                                    checkErrorType(backendMessage)
                                }
                            }
                        }
                        RepositoryResponse.InProgress -> {
                            _state.value = _state.value.copy(
                                inProgress = true
                            )
                        }
                        is RepositoryResponse.Success -> {
                            sendToCodeVerification()
                        }
                    }
                }
        }
    }

    /**
     * Phone, partner and login are read before login is cleared, so the event still carries the
     * typed login. A missing partner is sent as -1. It launches on viewModelScope, so callers on
     * IO do not wait for the emit.
     */
    private fun sendToCodeVerification() {
        viewModelScope.launch {
            val phone = _state.value.phone
            val partnerId = _state.value.selectedPartner?.partnerId ?: -1
            val nickname = _state.value.login
            _state.value = _state.value.copy(
                inProgress = false,
                login = null,
            )
            _event.emit(Event.OnDropPasswordSuccess(
                phone = phone,
                partnerId = partnerId,
                login = nickname,
            ))
        }
    }

    /**
     * The only check is the view-supplied phone validity. It returns false with the localized
     * message, or true with null.
     */
    private fun validateData(): Pair<Boolean, String?> {
        if (!_state.value.isPhoneValid) {
            return Pair(
                false,
                resourcesRepository.getStringByResId(
                    stringId = R.string.phone_is_not_valid
                )
            )
        }
        return Pair(true, null)
    }

    /**
     * Returns null when no country has been saved; init then skips the hint.
     */
    fun getSavedSelectedCountryCode(): String? {
        return userRepository.selectedCountryCodeName
    }

    /**
     * The code is saved even if no hint can be built for it; in that case the previous hint stays
     * in both the LiveData and the state.
     */
    fun saveSelectedCountryCode(selectedCountryNameCode: String) {
        userRepository.selectedCountryCodeName = selectedCountryNameCode
        phoneNumberUtil.getPhoneNumberHintByCountryIsoName(
            countryNameCode = selectedCountryNameCode,
            maskReplacement = PHONE_MASK_REPLACEMENT_SYMBOL,
        )?.let { phoneNumberExample ->
            _hint.value = phoneNumberExample
            _state.update { state ->
                state.copy(
                    selectedCountryPhoneHint = phoneNumberExample,
                )
            }
        }
    }

    /**
     * A cold flow: each collection reads the repository again and emits one Triple of stored full
     * phone, partial phone and country code name.
     */
    val restoredPhone: Flow<Triple<String, String, String?>> = flow {
        val phone = userRepository.getStoredPhone()
        val partlyEnteredPhone = userRepository.getStoredPartlyEnteredPhone()
        val countryCodeName = userRepository.selectedCountryCodeName
        emit(
            Triple(
                first = phone,
                second = partlyEnteredPhone,
                third = countryCodeName,
            )
        )
    }
}
