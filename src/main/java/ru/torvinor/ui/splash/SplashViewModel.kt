/*
 * Runs the splash screen: after a fixed delay it starts a splash animation, then picks the next
 * screen from the stored token and the registration flag. A stored token is checked through the
 * auth repository. The check's progress, messages and outcome reach the screen through a state
 * flow, a shared event flow and a navigation LiveData. A flag read from the saved state marks a
 * relaunch. On a relaunch an infinite animation starts and navigation begins without waiting for
 * the animation's end event.
 */
package ru.torvinor.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import ru.torvinor.config.SPLASH_SCREEN_ANIMATION_DELAY
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.animation.AnimationAction
import ru.torvinor.repository.animation.AnimationEvent
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.auth.LoginHolder
import ru.torvinor.repository.net_monitor.NetMonitorRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.ui.splash.Splash.Event
import ru.torvinor.ui.splash.Splash.State
import ru.torvinor.utils.Event as LiveDataEvent

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    private val animationRepository: AnimationRepository,
    private val netMonitorRepository: NetMonitorRepository
) : ViewModel() {

    private val TAG by lazy { SplashViewModel::class.simpleName }

    /**
     * This flow has no replay or buffer, so messages emitted while no collector is subscribed are
     * dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Values are set with postValue because the token-check handlers run on Dispatchers.IO, off
     * the main thread.
     */
    private val _navigate = MutableLiveData<LiveDataEvent<Navigation>>()
    val navigation: LiveData<LiveDataEvent<Navigation>> = _navigate

    init {
        viewModelScope.launch {
            // The saved flag defaults to false when the key is absent, so a first launch counts as
            // not yet animated.
            _state.value = _state.value.copy(
                isAnimationAlreadyLaunched = savedStateHandle["isAnimationAlreadyLaunched"] ?: false
            )
            delay(SPLASH_SCREEN_ANIMATION_DELAY)
            // On a fresh start, the one-shot animation's end event triggers navigation in the
            // second coroutine; otherwise navigation starts here at once.
            if (!state.value.isAnimationAlreadyLaunched) {
                animationRepository.setAction(AnimationAction.StartAnimation)
            } else {
                animationRepository.setAction(AnimationAction.StartInfiniteAnimation)
                navigateToScreen()
            }
        }

        viewModelScope.launch {
            // Wait for the end of the animation, then navigate once
            animationRepository.animationEvent.first {
                when (it) {
                    AnimationEvent.OnAnimationEnd -> {
                        navigateToScreen()
                        true
                    }
                    AnimationEvent.Dummy -> false
                }
            }
        }
    }

    /**
     * Each collected response updates the inProgress flag. InProgress sets it to true, and Error,
     * Success and a thrown exception set it back to false.
     */
    private fun checkToken(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.checkToken(token)
                .catch {
                    _state.update {
                        it.copy(inProgress = false)
                    }
                    // A check that cannot be made, as when the network fails, leads to sign-in
                    // like a refused token.
                    _navigate.postValue(LiveDataEvent(Navigation.LOGIN))
                }.collect {
                    when (it) {
                        RepositoryResponse.Dummy -> {
                        }

                        is RepositoryResponse.Error -> {
                            _state.update { state ->
                                state.copy(inProgress = false)
                            }
                            // The payload is cast without a check; a refused token comes as an
                            // exception, whose message is shown. LOGIN is posted in any case.
                            val messages = (it.payload as ErrorsHolder)
                                .let { holder -> holder.messageList ?: listOfNotNull(holder.exception?.message) }
                            // Given the fallback above, with messageList null and an exception
                            // that has a message, exactly one OnMessage is emitted. With neither,
                            // nothing is emitted.
                            messages?.forEach {
                                _event.emit(Event.OnMessage(it))
                            }
                            _navigate.postValue(LiveDataEvent(Navigation.LOGIN))
                        }

                        RepositoryResponse.InProgress -> {
                            _state.update { state ->
                                state.copy(inProgress = true)
                            }
                        }

                        is RepositoryResponse.Success -> {
                            // This branch posts no navigation itself. It emits OnSuccessLogin only
                            // for a non-empty loginUrl and stores the returned token in place of
                            // the one checked.
                            animationRepository.setAction(AnimationAction.StartInfiniteAnimation)
                            val payload = (it.payload as LoginHolder)
                            if (!payload.loginUrl.isNullOrEmpty()) {
                                _event.emit(Event.OnSuccessLogin(payload.loginUrl))
                            }
                            userRepository.setToken(payload.token)
                            _state.update { state -> state.copy(inProgress = false) }
                            // Setting isRegistered makes a later start without a token go to LOGIN
                            // in navigateToScreen rather than REGISTRATION.
                            if (!userRepository.isRegistered) {
                                userRepository.isRegistered = true
                            }
                        }
                    }
                }
        }
    }

    /**
     * This is a three-way choice. A non-empty token goes to checkToken, which returns at once
     * after launching its own coroutine. An empty or null token with isRegistered true posts
     * LOGIN, and with isRegistered false posts REGISTRATION.
     */
    private suspend fun navigateToScreen() {
        userRepository.getToken().apply {
            if (!isNullOrEmpty()) {
                checkToken(this)
            } else if (userRepository.isRegistered) {
                _navigate.postValue(LiveDataEvent(Navigation.LOGIN))
            } else {
                _navigate.postValue(LiveDataEvent(Navigation.REGISTRATION))
            }
        }
    }
}
