/*
 * Connects the animation, deep-link, push and auth repositories to the activity through one stream
 * of one-off events. A collector started in init turns animation actions from the repository into
 * start and stop events. onAnimationStarted starts a timer that forces a stop and emits a timeout
 * event, and the timer Job is the state these two paths share. Deep links go from
 * getDeepLinkByHash through navigateToWebByDeepLink to checkToken, which asks for navigation only
 * on success.
 */
package ru.torvinor.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.torvinor.config.INFINITE_ANIMATION_MAX_TIME
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.animation.AnimationAction
import ru.torvinor.repository.animation.AnimationEvent
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.auth.LoginHolder
import ru.torvinor.repository.deeplink.DeepLinkRepository
import ru.torvinor.repository.user.UserRepository

class MainActivityViewModel @Inject constructor(
    private val animationRepository: AnimationRepository,
    private val userRepository: UserRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val TAG: String? by lazy {MainActivityViewModel::class.simpleName}

    /**
     * This flow has no replay and no buffer. An event emitted while nothing collects is dropped,
     * and when collectors are present emit suspends until each one has taken it.
     */
    private val _event = MutableSharedFlow<MainActivityState.Event>()
    val event = _event.asSharedFlow()

    /** The running animation's 30-second timeout, which a stop or a new start cancels. */
    private var animationTimeout: Job? = null


    init {
        viewModelScope.launch {
            animationRepository.animationAction.collect {
                when (it) {
                    AnimationAction.StartAnimation -> {
                        _event.emit(MainActivityState.Event.OnAnimationStart)
                    }
                    AnimationAction.StopAnimation -> {
                        // Cancelling here ends any pending timer, so a stop from any source
                        // prevents a later timeout event.
                        animationTimeout?.cancel()
                        _event.emit(MainActivityState.Event.OnAnimationStop)
                    }
                    AnimationAction.StartInfiniteAnimation -> {
                        _event.emit(MainActivityState.Event.OnInfiniteAnimationStart)
                    }
                    AnimationAction.Dummy -> {}
                }
            }
        }
    }

    fun navigateByPushNotification(queryParams: String) {
        viewModelScope.launch {
            // The token is read when the coroutine runs, and the caller's query string is appended
            // unchanged after an ampersand, so queryParams "id=5" ends the URL with "&id=5".
            val authQueryParams = "https://api.service.example/api/link/mobile-app?accessToken=${userRepository.getToken()}&$queryParams"
            _event.emit(MainActivityState.Event.OnNavigateToWebFragment(authQueryParams))
        }
    }


    private fun navigateToWebByDeepLink(queryParams: String) {
        viewModelScope.launch {
            // With no stored token the deep link is dropped and no event is emitted.
            userRepository.getToken()?.let {
                checkToken(it, queryParams)
            }
        }
    }

    private fun checkToken(token: String, deepLink: String) {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.checkToken(token = token, deepLink = deepLink).collect {
                when (it) {
                    RepositoryResponse.Dummy -> {}
                    is RepositoryResponse.Error -> {
                        (it.payload as ErrorsHolder).messageList?.forEach { message ->
                            _event.emit(MainActivityState.Event.OnMessage(message))
                        }
                    }
                    RepositoryResponse.InProgress -> {}
                    is RepositoryResponse.Success -> {
                        val loginHolder = it.payload as LoginHolder
                        // The token from the response replaces the stored one before any
                        // navigation, even when no loginUrl comes back.
                        userRepository.setToken(loginHolder.token)
                        loginHolder.loginUrl?.let { loginUrl ->
                           _event.emit(MainActivityState.Event.OnNavigateToWebFragment(loginUrl))
                        }
                    }
                }
            }
        }
    }

    fun onAnimationEnd() {
        viewModelScope.launch {
            // This only forwards the end to the repository and emits no event itself.
            animationRepository.setEvent(AnimationEvent.OnAnimationEnd)
        }
    }

    fun onAnimationStarted() {
        // Cancelling first keeps at most one timer alive, so calling this again restarts the full
        // wait.
        animationTimeout?.cancel()
        animationTimeout = viewModelScope.launch {
            // Stops the animation and reports a timeout after 30 seconds
            delay(INFINITE_ANIMATION_MAX_TIME)
                // This stop is the timer's own, so it must not cancel the timeout report below.
                animationTimeout = null
                animationRepository.setAction(AnimationAction.StopAnimation)
                _event.emit(MainActivityState.Event.OnAnimationTimeout)
            }
    }

    fun getDeepLinkByHash(hash: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // catch only logs the failure, so a failed lookup ends collection with no event, and
            // Error responses are ignored in the same way.
            deepLinkRepository.getDeepLinkByHash(hash).catch { it.printStackTrace() }.collect {
                when (it) {
                    RepositoryResponse.Dummy -> {}
                    is RepositoryResponse.Error -> {}
                    RepositoryResponse.InProgress -> {}
                    is RepositoryResponse.Success -> {
                        // The payload is URL-decoded as UTF-8 and then every slash is removed, so
                        // "%2Fpage%2F7" decodes to "/page/7" and becomes "page7".
                        navigateToWebByDeepLink(URLDecoder.decode(it.payload as String, "UTF-8"
                        ).replace("/", ""))
                    }
                }
            }
        }
    }
}
