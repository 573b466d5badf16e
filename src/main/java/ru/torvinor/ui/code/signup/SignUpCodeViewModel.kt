/*
 * Backs the sign-up confirmation-code screen. It seeds one shared state flow from the saved
 * navigation arguments phone, email, url, type and resend. It sends the typed code with the phone
 * and start-page address to the auth repository, and runs a once-per-second countdown until a new
 * code may be requested. It also rewrites the typed address so that the part before the first dot
 * is normalized and the fixed domain suffix is re-appended. The countdown, the confirm and resend
 * calls and the address handler all overwrite parts of _state. One-off outcomes such as messages
 * and navigation go out through the event flow.
 */
package ru.torvinor.ui.code.signup

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import ru.torvinor.R
import ru.torvinor.config.RESEND_CODE_DEFAULT_TIMEOUT
import ru.torvinor.extensions.addMarkedDomain
import ru.torvinor.extensions.transliterateAndNormalize
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.animation.AnimationAction
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.metric.MetricRepository
import ru.torvinor.repository.resources.ResourcesRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.source.remote.login.dto.VerificationCodeDto

class SignUpCodeViewModel @Inject constructor(
    private val resourcesRepository:  ResourcesRepository,
    private val authRepository: AuthRepository,
    internal val metricRepository: MetricRepository,
    private val savedStateHandle: SavedStateHandle,
    internal val userRepository: UserRepository,
    private val animationRepository: AnimationRepository
) : ViewModel() {
    private val TAG by lazy { SignUpCodeViewModel::class.simpleName }

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    internal val _event = MutableSharedFlow<SignUpCode.Event>()
    val event: SharedFlow<SignUpCode.Event> = _event.asSharedFlow()

    /**
     * Empty when the argument is absent; an empty phone selects the confirmation text that has no
     * phone placeholder.
     */
    private val phone = savedStateHandle.get<String>("phone").orEmpty()

    /**
     * url and urlSpannable come from the same argument after the same normalization, so they start
     * in agreement. Only the spannable carries the domain marked in the hint color. A missing
     * resend key falls back to the default timeout.
     */
    internal val _state = MutableStateFlow(
        SignUpCode.State(
            phone = phone,
            email = savedStateHandle.get<String>("email").orEmpty(),
            urlSpannable = savedStateHandle.get<String>("url").orEmpty().transliterateAndNormalize().addMarkedDomain(
                color = resourcesRepository.getColorByResId(R.color.color_hint),
                domain = "pages.example"
            ),
            url = savedStateHandle.get<String>("url").orEmpty().transliterateAndNormalize(),
            type = savedStateHandle.get<String>("type").orEmpty(),
            resend = savedStateHandle.get<Int>("resend") ?: RESEND_CODE_DEFAULT_TIMEOUT,
            smsCodeMessage = if (phone.isNotEmpty())
                resourcesRepository.getStringByResId(R.string.confirmation_message).format(phone)
            else
                resourcesRepository.getStringByResId(R.string.confirmation_message_without_phone),
        )
    )
    val state = _state.asStateFlow()

    val isChangeAddressSelected = MutableStateFlow(false)
    /**
     * Read only at confirm time as the verification code; nothing here checks its length or
     * content.
     */
    val code: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Validation runs before any network call; an invalid address yields one message and no
     * request.
     */
    fun onConfirm() = viewModelScope.launch {
        val (isDataValid, message) = validateData()

        if (!isDataValid) {
            _event.emit(SignUpCode.Event.ShowMessage(message))
            return@launch
        }

        authRepository
            .verification(state.value.phone, code.value, state.value.url)
            .catch {
                it.printStackTrace()
                _state.value = _state.value.copy(inProgress = false)
            }
            .collect {
                when (it) {
                    is RepositoryResponse.Success -> {
                        // The payload is cast straight to Long, so any other payload type throws
                        // inside collect.
                        val partnerId = (it.payload as Long)
                        Log.d(TAG, "onConfirm: partnerId: $partnerId")
                        _event.emit(SignUpCode.Event.ToProfileCreationCheckStatus(partnerId))
                        // Replacing the state with a default State discards phone, url and the
                        // timer fields after navigation has been emitted.
                        _state.value = SignUpCode.State()
                        metricRepository.onRegisterComplete()
                        userRepository.isRegistered = true
                    }
                    is RepositoryResponse.Error -> {
                        _state.value = _state.value.copy(inProgress = false)
                        // A null message list ends handling of this response only, since
                        // return@collect leaves the lambda and collection continues.
                        val list = (it.payload as ErrorsHolder).messageList ?: return@collect
                        for (error in list) {
                            _event.emit(SignUpCode.Event.ShowMessage(error))
                        }
                    }
                    RepositoryResponse.InProgress -> {
                        _state.value = _state.value.copy(inProgress = true)
                    }
                    RepositoryResponse.Dummy -> {}
                }
            }
    }

    fun back() = viewModelScope.launch {
        _event.emit(SignUpCode.Event.Back)
    }

    fun onSignIn() = viewModelScope.launch {
        _event.emit(SignUpCode.Event.ToSignIn)
    }

    /**
     * Only the address is checked; the message is empty whenever the result is valid.
     */
    private fun validateData(): Pair<Boolean, String> {
        return when {
            state.value.url.isEmpty() ->
                Pair(false, resourcesRepository.getStringByResId(R.string.start_page_must_not_empty))
            else ->
                Pair(true, "")
        }
    }

    /**
     * The countdown starts before the animation action is sent, and it runs unconfined, so the
     * first timer text is already in state when init finishes.
     */
    init {
        startRecallTimer()
        viewModelScope.launch { animationRepository.setAction(AnimationAction.StopAnimation) }
    }

    /** Обратный отчет по оправке нового кода  */
    internal fun startRecallTimer() {
        // Unconfined runs the first tick on the calling thread, so requestCodeMessage is set before init
        // returns; later ticks resume after delay. With resend = 3 the text shows 3, 2, 1, then
        // becomes empty with timerInProgress false, giving four updates over about three seconds.
        viewModelScope.launch(Dispatchers.Unconfined) {
            // A null or negative resend value means no countdown and leaves the timer fields
            // unchanged.
            var resend = state.value.resend ?: return@launch

            if (resend < 0) return@launch
            do {
                _state.value = state.value.copy(
                    requestCodeMessage = if (resend > 0)
                        resourcesRepository.getStringByResId(R.string.recall_timer_message).format(resend)
                    else ""
                    ,
                    timerInProgress = resend > 0
                )
                resend--
                delay(1000)
            } while (resend >= 0)
        }
    }

    fun onCodeResend() {
        // Runs on IO, so the state writes and the restarted timer start from that dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            authRepository
                .codeResend(state.value.phone)
                .catch {
                    it.printStackTrace()
                    _state.value = _state.value.copy(inProgress = false)
                }
                .collect {
                    when (it) {
                        is RepositoryResponse.Success -> {
                            // The new resend value must be stored before startRecallTimer runs,
                            // because the timer reads it from state.value. Each success launches
                            // another countdown coroutine.
                            _state.value = state.value.copy(inProgress = false, resend = (it.payload as VerificationCodeDto).resend)
                            startRecallTimer()
                        }
                        is RepositoryResponse.Error -> {
                            _state.value = _state.value.copy(inProgress = false)
                            val list = (it.payload as ErrorsHolder).messageList ?: return@collect
                            for (error in list) {
                                _event.emit(SignUpCode.Event.ShowMessage(error))
                            }
                        }
                        RepositoryResponse.InProgress -> {
                            _state.value = _state.value.copy(inProgress = true)
                        }
                        RepositoryResponse.Dummy -> {}
                    }
                }
        }
    }

    /**
     * substringBefore and substringAfter both return the whole text when there is no dot, so input
     * without a dot gives an endUrl equal to the full text, which then differs from the domain.
     */
    fun onAddressChanged(seq: CharSequence, cursorPosition: Int) {
        val startUrl = seq.toString().substringBefore(".")
        val endUrl = seq.toString().substringAfter(".")

        val transliteratedUrl = startUrl.transliterateAndNormalize().filterNot {
            it.isWhitespace()
        }.toString()

        // When the prefix is already normalized and the suffix is exactly the domain, neither
        // state nor events change.
        if (transliteratedUrl != startUrl || endUrl != "pages.example") {

            _state.update {
                it.copy(
                    urlSpannable = transliteratedUrl.addMarkedDomain(
                        color = resourcesRepository.getColorByResId(R.color.color_hint),
                        domain = "pages.example"
                    ),
                    url = transliteratedUrl
                )
            }

            // Cursor shift is one position forward minus the characters lost to normalization.
            // With a 5-character prefix reduced to 3 and cursor 4, the result is 4 + 1 - 2 = 3.
            // The first branch is the same formula with a difference of zero.
            val newPosition = if (startUrl.length - transliteratedUrl.length == 0) {
                cursorPosition + 1
            } else {
                cursorPosition + 1 - (startUrl.length - transliteratedUrl.length)
            }
            viewModelScope.launch {
                _event.emit(
                    SignUpCode.Event.OnChangeAddress(
                        span = state.value.urlSpannable,
                        cursorIndex = if (newPosition < 0) {
                            0
                        } else {
                            newPosition
                        }
                    )
                )
            }
        }
    }
}
