/*
 * Backs a sign-up form: it holds the phone inside a `SignUp.State` StateFlow, keeps email,
 * organisation and the agreement flag in separate public flows, and sends one-shot messages and
 * navigation through a SharedFlow of `SignUp.Event`. `doSignUp` validates the input, stores the
 * phone, email and organisation in `userRepository`, then collects `authRepository.register` and
 * turns each response into an `inProgress` change or an event. The view must report phone validity
 * through `onPhoneValid`, and set a limit through `setPhoneMaxLength`, before sign-up and phone
 * edits can pass. `init` restores the country hint, email and organisation from `userRepository`
 * and sends a stop-animation action.
 */
package ru.torvinor.ui.signup.signup

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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
import ru.torvinor.repository.metric.MetricRepository
import ru.torvinor.repository.resources.ResourcesRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.source.remote.login.dto.RegisterDto

class SignUpViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourcesRepository: ResourcesRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val metricRepository: MetricRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val animationRepository: AnimationRepository
) : ViewModel() {

    private val TAG by lazy { SignUpViewModel::class.simpleName }

    /**
     * Has no replay and no buffer, so an event emitted while no collector is subscribed is lost,
     * and `emit` suspends until the subscribed collectors take it.
     */
    private val _event = MutableSharedFlow<SignUp.Event>()
    val event: SharedFlow<SignUp.Event> = _event.asSharedFlow()

    private val _state = MutableStateFlow(SignUp.State())
    val state = _state.asStateFlow()

    /**
     * Holds the same hint string as `state.selectedCountryPhoneHint`; both are updated together.
     */
    private val _hint: MutableLiveData<String> = MutableLiveData("")
    val hint: LiveData<String> = _hint

    /**
     * Starts checked, so the agreement check in `validateData` passes unless the view clears it.
     */
    val isAgreementsChecked = MutableStateFlow(true)
    val email = MutableStateFlow("")
    val organisation = MutableStateFlow("")

    /**
     * Emits the phone passed in the saved state, or else the stored phone,
     * the entered phone and the selected country code.
     * */
    val restoredPhone: Flow<Triple<String?, String?, String?>> = flow {
        val stored = userRepository.getStoredPhone()
        val selectedCountryCodeName = userRepository.selectedCountryCodeName
        val enteredPhone = userRepository.getStoredPartlyEnteredPhone()

        val phoneFromFragment = savedStateHandle.get<String>("phone")
        Log.d(TAG, "restoredPhone: $stored")
        when {
            // An empty saved-state phone counts as absent, so the stored values are used instead.
            !phoneFromFragment.isNullOrEmpty() ->
                emit(Triple(phoneFromFragment, null, null))

            else -> emit(Triple(stored, enteredPhone, selectedCountryCodeName))
        }
    }

    fun getSavedSelectedCountryCode() = userRepository.selectedCountryCodeName

    fun saveSelectedCountryCode(selectedCountryNameCode: String) {
        userRepository.selectedCountryCodeName = selectedCountryNameCode

        val phoneNumberHint = phoneNumberUtil.getPhoneNumberHintByCountryIsoName(
            selectedCountryNameCode,
            PHONE_MASK_REPLACEMENT_SYMBOL
        )

        // The country code is already stored above; when no hint exists for that code, the hint
        // from the previous country stays in both `_hint` and the state.
        if (phoneNumberHint != null) {
            _hint.value = phoneNumberHint
            _state.update { it.copy(selectedCountryPhoneHint = phoneNumberHint) }
        }
    }

    fun doSignUp() = viewModelScope.launch {

        // On failure, only the message is emitted, and nothing is stored or sent.
        val (isValid, message) = validateData()
        if (isValid.not()) {
            _event.emit(SignUp.Event.ShowMessage(message))
            return@launch
        }

        // The phone goes in the first position with an empty second argument, while
        // `saveEnteredPhone` uses the second position for the partly entered phone.
        userRepository.storePhoneAndEmail(
            state.value.phoneNumber,
            "",
            email.value
        )
        userRepository.storedOrganization = organisation.value

        signUp(
            phone = state.value.phoneNumber,
            email = email.value,
            organisation = organisation.value,
            isAgreementChecked = isAgreementsChecked.value
        )
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: with an invalid phone
     * and an empty organisation, only the phone message is shown. Success carries an empty
     * message.
     */
    private fun validateData(): Pair<Boolean, String> {
        return when {
            state.value.isPhoneValid.not() -> {
                Pair(
                    false,
                    resourcesRepository.getStringByResId(R.string.phone_is_not_valid)
                )
            }
            Patterns.EMAIL_ADDRESS.matcher(email.value).matches().not() -> {
                Pair(
                    false,
                    resourcesRepository.getStringByResId(R.string.email_is_not_valid)
                )
            }
            // Only emptiness is checked, so an organisation of spaces passes.
            organisation.value.isEmpty() -> {
                Pair(
                    false,
                    resourcesRepository.getStringByResId(R.string.organisation_must_not_empty)
                )
            }
            isAgreementsChecked.value.not() -> {
                Pair(
                    false,
                    resourcesRepository.getStringByResId(R.string.agrrement_must_be_checked)
                )
            }
            else -> {
                Pair(true, "")
            }
        }


    }

    fun onPhoneValid(isPhoneValid: Boolean) = viewModelScope.launch {
        _state.value = state.value.copy(isPhoneValid = isPhoneValid)
    }

    fun setPhoneMaxLength(maxLength: Int) = viewModelScope.launch {
        _state.value = state.value.copy(phoneMaxLength = maxLength)
    }

    fun onSignIn() = viewModelScope.launch {
        _event.emit(SignUp.Event.OnSignIn)
    }

    /**
     * Ignores a value equal to the current number. A non-empty number longer than `phoneMaxLength`
     * leaves the state unchanged and asks the view to crop it: with a limit of 12, a 13-character
     * number triggers `OnCropPhoneLength`. A null or empty value clears the number to "".
     */
    fun onPhoneChanged(fullNumber: String?) {
        viewModelScope.launch {

            if (state.value.phoneNumber != fullNumber) {

                if (!fullNumber.isNullOrEmpty()) {

                    if (
                        fullNumber.length > state.value.phoneMaxLength
                    ) {
                        // Launched separately, so waiting for a collector to take the event does
                        // not hold up this coroutine.
                        viewModelScope.launch { _event.emit(SignUp.Event.OnCropPhoneLength) }
                    } else {
                        _state.value = state.value.copy(
                            phoneNumber = fullNumber
                        )
                    }
                } else {
                    _state.value = state.value.copy(phoneNumber = fullNumber ?: "")
                }
                // Only null skips storing, so empty numbers and numbers rejected by the length
                // check are stored too.
                if (fullNumber != null) {
                    userRepository.storePhoneAndEmail(
                        fullNumber,
                        "",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Stores the phone in the second position, with the first and third left empty.
     */
    fun saveEnteredPhone(phone: String) {
        viewModelScope.launch {
            Log.d(TAG, "saveEnteredPhone: signUp: phone: $phone")
            userRepository.storePhoneAndEmail(
                "",
                phone,
                ""
            )
        }
    }

    private suspend fun signUp(
        phone: String,
        email: String,
        organisation: String,
        isAgreementChecked: Boolean
    ) {
        // An exception from the flow is printed and clears `inProgress`, and no message is shown
        // to the user.
        authRepository.register(
            phone, organisation, email
        ).catch {
            it.printStackTrace()
            _state.value = state.value.copy(inProgress = false)
        }.collect { signUpState ->
            when (signUpState) {
                is RepositoryResponse.Error -> {
                    _state.value = state.value.copy(inProgress = false)
                    // The error payload is cast to `ErrorsHolder`. A null `messageList` ends
                    // handling of this response after `inProgress` is already cleared; otherwise
                    // each message becomes its own `ShowMessage` event.
                    val messages = (signUpState.payload as ErrorsHolder).messageList ?: return@collect
                    messages.forEach { message ->
                        _event.emit(
                            SignUp.Event.ShowMessage(
                                message
                            )
                        )
                    }
                }
                RepositoryResponse.InProgress -> {
                    _state.value = state.value.copy(inProgress = true)
                }
                is RepositoryResponse.Success -> {
                    _state.value = state.value.copy(inProgress = false)
                    (signUpState.payload as RegisterDto).let { registerDto ->

                        if (registerDto.verificationDto != null) {
                            _event.emit(
                                SignUp.Event.ToSignUpCode(
                                    phone,
                                    email,
                                    organisation,
                                    registerDto.verificationDto.resend,
                                    registerDto.verificationDto.type,
                                    registerDto.url ?: "",
                                    registerDto.partnerId ?: -1L
                                )
                            )
                        } else {
                            _event.emit(SignUp.Event.ToAuthArea)
                        }
                    }
                }
                // `Dummy` responses change nothing.
                RepositoryResponse.Dummy -> Unit
            }
        }
    }


    init {
        viewModelScope.launch {
            getSavedSelectedCountryCode()?.let { nonNullCode ->
                _state.update {
                    // The hint is computed inside the `update` lambda, which may run again if the
                    // state changes at the same time, so `_hint` can be set more than once. Unlike
                    // `saveSelectedCountryCode`, a missing hint becomes "" here instead of being
                    // skipped.
                    val phoneNumberHint = phoneNumberUtil.getPhoneNumberHintByCountryIsoName(
                        nonNullCode,
                        PHONE_MASK_REPLACEMENT_SYMBOL
                    )
                    _hint.value = phoneNumberHint ?: ""

                    it.copy(selectedCountryPhoneHint = phoneNumberHint ?: "")
                }
            }
        }

        viewModelScope.launch {
            // Stored email overwrites whatever is in `email`, but only when it is non-null.
            val email: String? = userRepository.getStoredEmail()
            email?.let {
                this@SignUpViewModel.email.emit(it)
            }
        }

        viewModelScope.launch {
            // Same restore as email, for organisation: it is emitted only when
            // `storedOrganization` is non-null.
            userRepository.storedOrganization?.let {
                viewModelScope.launch { this@SignUpViewModel.organisation.emit(it)
                }
            }

        }

        viewModelScope.launch {
            // Sends the `StopAnimation` action to `animationRepository` each time this view model
            // is created.
            animationRepository.setAction(AnimationAction.StopAnimation)
        }

    }

}
