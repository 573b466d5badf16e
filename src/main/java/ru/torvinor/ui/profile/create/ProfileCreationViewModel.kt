/*
 * Drives a profile-creation progress screen by polling a status source for a partner id read from
 * saved state. Init waits the configured timeout, then launches a check whose collector updates
 * progress state and, while the status is false, schedules another delayed check, forming a loop.
 * An error response emits its messages as events and cancels the stored job. A true status with a
 * login URL emits a navigation event and stores the token.
 */
package ru.torvinor.ui.profile.create

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.torvinor.config.CHECK_CREATE_PROFILE_STATUS_TIMEOUT
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.source.remote.login.dto.CheckStatusDto

class ProfileCreationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val TAG by lazy { ProfileCreationViewModel::class.simpleName }

    private val _event = MutableSharedFlow<ProfileCreation.Event>()
    val event: SharedFlow<ProfileCreation.Event> = _event.asSharedFlow()

    private val _state = MutableStateFlow(ProfileCreation.State())
    val state: StateFlow<ProfileCreation.State> = _state.asStateFlow()

    init {
        // If saved state has no "partnerId", it stays null and no polling ever starts.
        _state.value =
            state.value.copy(partnerId = savedStateHandle.get<Long>("partnerId"))
        Log.d(TAG, ": partnerId: ${state.value.partnerId}")
        state.value.partnerId?.let { partnerId ->
            viewModelScope.launch(Dispatchers.IO) {
                scheduleCheckStatus(partnerId)
            }
        }
    }

    /**
     * Returns the launched job at once while its collector runs concurrently, so callers get a
     * handle to cancel rather than waiting for the result.
     */
    private suspend fun checkStatus(partnerId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        Log.d(TAG, "checkStatus: ...")
        authRepository.checkStatus(partnerId)
            .catch { it.printStackTrace() }
            .collect {
                when (it) {
                    RepositoryResponse.Dummy -> Unit
                    RepositoryResponse.InProgress -> Unit
                    is RepositoryResponse.Error -> {
                        (it.payload as ErrorsHolder).messageList?.forEach { message ->
                            _event.emit(ProfileCreation.Event.OnMessage(message))
                        }
                        // Cancels the job saved by the most recent schedule, normally the one
                        // running this collector, which ends the polling loop.
                        checkStatusJob?.cancel()
                    }
                    is RepositoryResponse.Success -> {
                        (it.payload as CheckStatusDto).let { payload ->
                            val percent = payload.percent ?: 0
                            // A missing percent shows as zero, e.g. null gives progress 0 and the
                            // text "0%".
                            _state.value = state.value.copy(
                                progress = percent,
                                percents = "$percent%"
                            )
                            // Profile not ready yet: poll again after the timeout
                            if (payload.status == false) {
                                // Runs inside this collector, so the next check launches after the
                                // delay as a new job and replaces checkStatusJob.
                                scheduleCheckStatus(partnerId)
                            } else if(payload.status == true) {
                                // A true status with a null or empty URL emits nothing and
                                // schedules no further check, so polling stops silently.
                                if(!payload.loginUrl.isNullOrEmpty()) {
                                    _event.emit(ProfileCreation.Event.ToWebFragment(payload.loginUrl))
                                    userRepository.setToken(payload.loginData?.token)
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Holds only the latest check job, which the error branch cancels.
     */
    private var checkStatusJob: Job? = null

    private suspend fun scheduleCheckStatus(partnerId: Long) {
        Log.d(TAG, "scheduleCheckStatus: ...")
        delay(CHECK_CREATE_PROFILE_STATUS_TIMEOUT)
        // Assigned only after the delay, so it is still null during the first wait.
        checkStatusJob = checkStatus(partnerId)
    }
}
