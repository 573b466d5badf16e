/*
 * Drives the screen where a user enters a password-recovery code sent to a phone. On creation it
 * reads phone, resend, partnerId and login from the SavedStateHandle, builds the header message
 * and starts the countdown that limits resending. State carries the screen data and progress
 * flags, and the event flow carries one-off messages and navigation. onConfirm checks that a code
 * was typed, then sends it for verification. onCodeResend asks for a new code and restarts the
 * countdown collection, and both map the repository's InProgress, Error and Success responses onto
 * state and events.
 */
package ru.torvinor.ui.code.password_recovery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.torvinor.R
import ru.torvinor.config.AppNetExceptions
import ru.torvinor.config.RESEND_CODE_DEFAULT_TIMEOUT
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.resources.ResourcesRepository
import ru.torvinor.repository.timer.TimerRepository

/**
 * PasswordRecoveryCodeViewModel
 */
class PasswordRecoveryCodeViewModel @Inject constructor(
    private val resourcesRepository: ResourcesRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    private val timerRepository: TimerRepository
): ViewModel() {

    /**
     * Has no replay, so an event emitted while nothing collects is lost rather than kept for a
     * later collector.
     */
    private val _event = MutableSharedFlow<PasswordRecoveryCode.Event>()
    /**
     * Event
     */
    val event: SharedFlow<PasswordRecoveryCode.Event> = _event.asSharedFlow()

    /**
     * Only ever replaced by copies of its current value, except after a successful verification,
     * which resets it to a fresh default State.
     */
    private val _state = MutableStateFlow<PasswordRecoveryCode.State>(PasswordRecoveryCode.State())
    /**
     * State
     */
    val state: StateFlow<PasswordRecoveryCode.State> = _state.asStateFlow()
    /**
     * Code
     */
    val code = MutableStateFlow("")

    init {

        val phone = savedStateHandle.get<String>("phone")
        val currentState = state.value
        // A negative saved value counts as absent, so a resend of -1 becomes null and the
        // countdown later falls back to RESEND_CODE_DEFAULT_TIMEOUT; partnerId is filtered the
        // same way.
        val resend = savedStateHandle.get<Int>("resend")?.takeIf { it >= 0 }
        val partnerId = savedStateHandle.get<Int>("partnerId")?.takeIf { it >= 0 }
        // A phone of "123" is shown as "+123", and a null or empty phone leaves an empty string in
        // the message.
        val headerMessage = String.format(
            resourcesRepository.getStringByResId(R.string.password_recovery_code_message),
            (phone?.takeIf { it.isNotEmpty() }?.let {"+${it}"}) ?: "",
        )

        _state.value = currentState.copy(
            resend = resend,
            phone = phone,
            partnerId = partnerId,
            login = savedStateHandle.get<String>("login"),
            passwordRecoveryCodeMessage = headerMessage,
        )
        // Must run after the state is set, because the timer reads phone and resend from
        // state.value.
        startRecallTimer()
    }

    /**
     * Back
     */
    fun back() = viewModelScope.launch { _event.emit(PasswordRecoveryCode.Event.Back) }

    /** The collection of the remaining time; a restart of the timer replaces it. */
    private var recallTimer: Job? = null

    private fun startRecallTimer() {
        // Cancelling the earlier collection keeps a single collector writing requestCodeMessage
        // and timerInProgress.
        recallTimer?.cancel()
        // Unconfined runs the block at once in the calling thread until its first suspension,
        // which is the main thread from init and an IO thread from onCodeResend.
        recallTimer = viewModelScope.launch(context = Dispatchers.Unconfined) {
            val phone = state.value.phone.orEmpty()
            // A countdown already running for this phone is not restarted; if none is running, one
            // starts with RESEND_CODE_DEFAULT_TIMEOUT when resend is absent.
            if (!timerRepository.isCountdownStarted(phone)) {
                timerRepository.startCountdown(state.value.resend ?: RESEND_CODE_DEFAULT_TIMEOUT, phone)
            }
            // A remaining time of 30 formats recall_timer_message with 30 and sets timerInProgress
            // true, while 0 gives an empty message and false.
            timerRepository.getRemainingTime().collect {
                // A positive remaining time shows the formatted wait message and sets timerInProgress;
                // zero or less clears both.
                val message = when {
                    it > 0 -> {
                        String.format(
                            resourcesRepository.getStringByResId(R.string.recall_timer_message),
                            it,
                        )
                    }
                    else -> {
                        ""
                    }
                }
                _state.value = state.value.copy(
                    requestCodeMessage = message,
                    timerInProgress = it > 0,
                )
            }
        }
    }

    /**
     * On confirm
     */
    fun onConfirm() = viewModelScope.launch {

        // The request is only made when the typed code is non-empty.
        val dataValidationResult = validateData()

        if (dataValidationResult.first) {
            authRepository.phonePasswordRecoveryVerification(
                state.value.phone ?: "",
                code.value,
                state.value.partnerId,
                state.value.login,
            ).catch {
                // A thrown failure only clears the progress flag and shows the user no message.
                it.printStackTrace()
                _state.value = state.value.copy(inProgress = false)
            }.collect { result ->
                when (result) {
                    RepositoryResponse.Dummy -> {}
                    RepositoryResponse.InProgress -> _state.value =
                        state.value.copy(inProgress = true)
                    is RepositoryResponse.Error -> {
                        _state.value = state.value.copy(inProgress = false)

                        // The Error payload is cast to ErrorsHolder, so the exception message is
                        // emitted first, then each entry of messageList in order.
                        val holder = result.payload as ErrorsHolder
                        holder.exception?.message?.let {
                            _event.emit(PasswordRecoveryCode.Event.OnMessage(it))
                        }
                        holder.messageList?.forEach {
                            _event.emit(PasswordRecoveryCode.Event.OnMessage(it))
                        }
                    }
                    is RepositoryResponse.Success -> {
                        // The String payload is passed as the web destination, and the state is
                        // then reset to defaults, which also clears phone, login and the
                        // typed-code state kept in State.
                        _event.emit(PasswordRecoveryCode.Event.OnNavigateToWeb(result.payload as String))
                        _state.value = PasswordRecoveryCode.State()
                    }
                }
            }

        } else {
            _event.emit(PasswordRecoveryCode.Event.OnMessage(dataValidationResult.second))
            return@launch
        }
    }

    /**
     * On code resend
     *
     */
    fun onCodeResend() {

        // The request runs on the IO dispatcher, and with no phone in state nothing is sent.
        viewModelScope.launch(context = Dispatchers.IO) {

            val phone = state.value.phone ?: return@launch

            authRepository.phonePasswordRecoveryResend(
                phone,
                state.value.partnerId,
                state.value.login,
            ).catch {
                it.printStackTrace()
                _state.value = state.value.copy(inProgress = false)
            }.collect { result ->
                when (result) {
                    RepositoryResponse.Dummy -> {}
                    RepositoryResponse.InProgress -> _state.value =
                        state.value.copy(inProgress = true)
                    is RepositoryResponse.Error -> {
                        _state.value = state.value.copy(inProgress = false)

                        val holder = result.payload as ErrorsHolder
                        val exception = holder.exception
                        // Without an exception, only the server's message list is shown.
                        if (exception == null) {
                            holder.messageList?.forEach {
                                _event.emit(PasswordRecoveryCode.Event.OnMessage(it))
                            }
                            return@collect
                        }
                        // The exception name is matched against known slogans, and any other name
                        // is ignored without a message.
                        when(exception.name) {
                            AppNetExceptions.VerificationCodeFrequencyException.slogan -> {
                                exception.message?.let {
                                    _event.emit(PasswordRecoveryCode.Event.OnMessage(it))
                                }
                                // The countdown collection restarts only when the response carries
                                // resend. Its value is not used, because startRecallTimer reads
                                // resend from state.
                                exception.resend?.let {
                                    startRecallTimer()
                                }
                            }

                            AppNetExceptions.VerificationCodeAttemptsException.slogan -> {
                                exception.message?.let {
                                    _event.emit(PasswordRecoveryCode.Event.OnMessage(it))
                                }
                            }

                            else -> {}
                        }
                    }
                    is RepositoryResponse.Success -> {
                        // After a successful resend the collection restarts, but a new countdown
                        // begins only if the repository reports none running for this phone.
                        _state.value = state.value.copy(inProgress = false)
                        startRecallTimer()
                    }
                }
            }

        }
    }

    /**
     * Returns whether the data is valid, with a message to show when it is not. An empty code
     * gives false with the code_is_empty string, while any non-empty code, even "1", gives true
     * with an empty message.
     */
    private fun validateData(): Pair<Boolean, String> {
        val codeIsEmpty = code.value.isEmpty()

        when {
            codeIsEmpty -> return Pair(
                false,
                resourcesRepository.getStringByResId(R.string.code_is_empty),
            )
        }

        return Pair(true, "")
    }

}
