/*
 * Backs a web screen by holding UI state in a StateFlow and sending one-shot events through a
 * SharedFlow that the view collects. At start it reads a login URL from saved state and emits it
 * as an event so the view can load it. findHandler takes a request or URL plus a direction,
 * records the URL in state, and asks the first delegate that accepts it for an action, which it
 * turns into an OnAction event. Connectivity from the network monitor is merged with a flag the
 * web page can clear, producing both the exposed connection state and a reconnect event. The
 * remaining calls upload an avatar, start downloads, toggle progress and debug info, and collect
 * page log text.
 */
package ru.torvinor.ui.web

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.torvinor.config.URL_INFO_ENABLED
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.animation.AnimationAction
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.download.DownloadRepository
import ru.torvinor.repository.net_monitor.NetMonitorRepository
import ru.torvinor.repository.user.UpdateUserRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.ui.web.deligate.DialHandler
import ru.torvinor.ui.web.deligate.EmailHandler
import ru.torvinor.ui.web.deligate.ExternalLinkHandler
import ru.torvinor.ui.web.deligate.LogoutHandler
import ru.torvinor.ui.web.deligate.TelegramHandler
import ru.torvinor.ui.web.deligate.WebLinkHandler
import ru.torvinor.ui.web.deligate.WebViewDirections
import ru.torvinor.ui.web.deligate.WebViewHandler
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.DIAL
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.EMAIL
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.EXTERNAL_LINK
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.LOGOUT
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.TELEGRAM
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.WHATS_APP
import ru.torvinor.ui.web.deligate.WebViewHandlerActions.YOUTUBE
import ru.torvinor.ui.web.deligate.WhatsAppHandler
import ru.torvinor.ui.web.deligate.YoutubeHandler

@HiltViewModel
class WebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val updateUserRepository: UpdateUserRepository,
    private val netMonitorRepository: NetMonitorRepository,
    private val animationRepository: AnimationRepository,
    private val downloadRepository: DownloadRepository
) : ViewModel() {
    private val TAG by lazy { WebViewModel::class.simpleName }
    /**
     * No replay or buffer is configured, so emit suspends until current collectors take the event,
     * and an event emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<Web.Event>()
    val event = _event.asSharedFlow()

    private val _state = MutableStateFlow(Web.State())
    val state = _state.asStateFlow()

    /**
     * Exposed connection state, true when either the monitor reports a connection or the web-event
     * flag is still true.
     */
    private val _networkConnected = MutableStateFlow(true)
    val networkConnected = _networkConnected.asStateFlow()
    /**
     * Cleared by onInternetDisconnectedWebEvent and set back to true by monitorNetworkConnection
     * once the monitor reports a connection.
     */
    private val _networkConnectedWebEvent = MutableStateFlow(true)

    private var manualPermissionType: ManualPermissionType? = null

    fun setManualPermissionType(manualPermissionType: ManualPermissionType?) {
        this.manualPermissionType = manualPermissionType
    }

    // One-shot read: the stored type is cleared once returned.
    fun getManualPermissionType(): ManualPermissionType? {
        return manualPermissionType.also { manualPermissionType = null }
    }

    fun onShowDebugInfo(isChecked: Boolean) {
        _state.value = state.value.copy(showDebugInfo = isChecked)
    }

    /**
     * List order is the priority: findHandler uses the first delegate whose canHandle returns
     * true, so moving an entry changes which handler wins when several accept the same URL.
     */
    private val delegates: List<WebViewHandler> = listOf(
        EmailHandler(),
        LogoutHandler(),
        TelegramHandler(),
        DialHandler(),
        ExternalLinkHandler(),
        YoutubeHandler(),
        WhatsAppHandler(),
        WebLinkHandler()
    )

    init {
        viewModelScope.launch {
            // Reads the "loginUrl" argument; when it is absent the state keeps a null loginUrl and
            // no OnLoginUrl event is emitted.
            val loginUrl = savedStateHandle.get<String>("loginUrl")

            _state.value = state.value.copy(loginUrl = loginUrl)

            state.value.loginUrl?.let {
                _event.emit(Web.Event.OnLoginUrl(it))
            }
        }

        // Started once from init and runs for the lifetime of viewModelScope.
        monitorNetworkConnection()
    }

    private fun monitorNetworkConnection() {
        viewModelScope.launch {
            // Trace: monitor connected while the web flag is false sets the flag to true and emits
            // OnInternetConnected, and that write re-runs combine with both true, which only
            // publishes true. When the monitor drops while the flag is true, the published value
            // stays true; it turns false only when both are false.
            netMonitorRepository.isNetworkConnectedFlow()
                .combine(_networkConnectedWebEvent) { status, webEventConnected ->
                    if (status.isConnected && !webEventConnected) {
                        _networkConnectedWebEvent.emit(true)
                        _event.emit(Web.Event.OnInternetConnected)
                    }
                    _networkConnected.emit(status.isConnected || webEventConnected)
                }.collect()
        }
    }

    fun findHandler(
        request: WebResourceRequest? = null,
        url: String? = null,
        direction: WebViewDirections
    ): Boolean {
        // URL_LOADING requests go to endpointInfo and INTERCEPT requests go to apiInfo; every
        // other direction leaves the state unchanged.
        when (direction) {
            WebViewDirections.URL_LOADING -> {
                _state.value = state.value.copy(endpointInfo = request?.url.toString())
                if (URL_INFO_ENABLED)
                    Log.d(TAG, "findHandler: URL_LOADING: ${request?.url}")
            }

            WebViewDirections.INTERCEPT -> {
                _state.value = state.value.copy(apiInfo = request?.url.toString())
                if (URL_INFO_ENABLED)
                    Log.d(TAG, "findHandler: INTERCEPT: ${request?.url}")
            }

            else -> {}
        }

        // The result is decided synchronously from the match alone, so the caller learns that the
        // URL was handled before the coroutine below emits the action event.
        var isHandled = false

        delegates.firstOrNull {
            it.canHandle(request, url, direction)
        }?.run {
            isHandled = true

            if (URL_INFO_ENABLED)
                Log.d(TAG, "findHandler: req_url: ${request?.url}, url: $url, dir: $direction")

            viewModelScope.launch {
                // handle() supplies the action, and each branch forwards it with the request URL
                // as the payload; a null request gives a null payload except for EMAIL.
                when (this@run.handle()) {
                    EMAIL -> _event.emit(
                        Web.Event.OnAction(
                            action = EMAIL,
                            payload = request?.url?.toString()?.substringAfter("mailto:") ?: ""
                        )
                    )

                    LOGOUT -> {
                        _event.emit(
                            Web.Event.OnAction(
                                action = LOGOUT,
                                payload = null
                            )
                        )

                        // Runs only after the LOGOUT emit has returned, so the event reaches
                        // collectors before the stored auth is cleared.
                        viewModelScope.launch {
                            userRepository.clearAuth()
                        }
                    }

                    TELEGRAM -> {
                        if (URL_INFO_ENABLED)
                            Log.d(TAG, "findHandler: TELEGRAM...")

                        _event.emit(
                            Web.Event.OnAction(
                                action = TELEGRAM,
                                payload = request?.url?.toString()
                            )
                        )
                    }

                    DIAL -> _event.emit(
                        Web.Event.OnAction(
                            action = DIAL,
                            payload = request?.url?.toString()
                        )
                    )

                    EXTERNAL_LINK -> _event.emit(
                        Web.Event.OnAction(
                            action = EXTERNAL_LINK,
                            payload = request?.url?.toString()
                        )
                    )

                    YOUTUBE -> _event.emit(
                        Web.Event.OnAction(
                            action = YOUTUBE,
                            payload = request?.url?.toString()
                        )
                    )

                    WHATS_APP -> {
                        if (URL_INFO_ENABLED)
                            Log.d(TAG, "findHandler: WHATS_APP...")

                        _event.emit(
                            Web.Event.OnAction(
                                action = WHATS_APP,
                                payload = request?.url?.toString()
                            )
                        )
                    }

                    else -> {}
                }
            }
        }

        return isHandled
    }

    fun onUnauthorizedError() {
        viewModelScope.launch {
            _event.emit(Web.Event.OnNavigateToLogin)
        }
    }

    /**
     * A null url keeps the current endpointInfo.
     */
    fun setEndpointUrl(url: String?) {
        url?.let {
            _state.value = state.value.copy(endpointInfo = it)
        }
    }

    /**
     * After this call, networkConnected follows the monitor alone until the monitor reports a
     * connection, which restores the flag and triggers OnInternetConnected.
     */
    fun onInternetDisconnectedWebEvent() {
        viewModelScope.launch {
            _networkConnectedWebEvent.emit(false)
        }
    }

    fun changeAvatar(avatar: Uri?, fileName: String) {
        viewModelScope.launch {
            // Without a stored token the upload is skipped and no event is emitted.
            val token = userRepository.getToken() ?: return@launch

            updateUserRepository.updateAvatar(
                token = "Bearer $token",
                avatar = avatar,
                filename = fileName
            )
                .catch { it.printStackTrace() }
                .collect {
                    when (it) {
                        is RepositoryResponse.Dummy -> {}

                        is RepositoryResponse.Error -> {
                            Log.d(TAG, "changeAvatar: error")
                        }

                        RepositoryResponse.InProgress ->
                            Log.d(TAG, "changeAvatar: InProgress")

                        is RepositoryResponse.Success -> {
                            Log.d(TAG, "changeAvatar: success")
                            // Only a Success response tells the view the avatar changed; Error and
                            // InProgress are only logged.
                            _event.emit(Web.Event.OnAvatarChanged)
                        }
                    }
                }
        }
    }

    /**
     * Stored by setManualPermissionType and handed out once through getManualPermissionType.
     */
    enum class ManualPermissionType {
        MIC,
        FILE_CHOOSER
    }

    fun onViewStart() {
        // Does nothing without a loginUrl; otherwise each view start marks progress and re-emits
        // the login URL so the page is loaded again.
        state.value.loginUrl?.let {
            viewModelScope.launch {
                _state.update { state ->
                    state.copy(inProgress = true)
                }

                _event.emit(
                    Web.Event.OnLoginUrl(it)
                )
            }
        }
    }

    /**
     * The stop action is sent to the repository before inProgress is cleared.
     */
    fun stopAnimation() {
        viewModelScope.launch {
            animationRepository.setAction(AnimationAction.StopAnimation)

            _state.update {
                it.copy(inProgress = false)
            }
        }
    }

    fun updateWebLogInfo(message: String) {
        _state.update {
            // Messages are joined by newlines: after "a" and then "b" the text is "a\nb"; the
            // first message is stored without a leading newline.
            it.copy(webLogInfo = if (it.webLogInfo.isEmpty()) message else "${it.webLogInfo}\n$message")
        }
    }

    fun downloadResume(url: String, title: String?) {
        viewModelScope.launch {
            // The token is appended as an "&access-token=" parameter, so "file?id=1" becomes
            // ".../file?id=1&access-token=<token>"; a missing token leaves the parameter empty.
            downloadRepository.download(
                url = "https://api.service.example/$url&access-token=${userRepository.getToken() ?: ""}",
                title = title
            )
        }
    }
}
