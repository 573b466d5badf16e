/*
 * Counts down whole seconds on a private coroutine scope and publishes each remaining value to a
 * shared flow that all callers of getRemainingTime read. startCountdown replaces any running
 * countdown, and isCountdownStarted checks the active job against the last phone given.
 */
package ru.torvinor.repository.timer

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Реализация репозитория для работы с таймером.
 */
class TimerRepositoryImpl : TimerRepository {

    /**
     * With replay = 1, a collector that subscribes late still gets the latest second at once.
     */
    private val remainingTime = MutableSharedFlow<Int>(replay = 1)

    private val tag by lazy { TimerRepositoryImpl::class.simpleName }

    private val handler = CoroutineExceptionHandler { _, throwable ->
        tag?.also {
            Timber.tag(it).e(throwable)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + handler)

    private var job: Job? = null
    private var currentPhone: String? = null

    override suspend fun isCountdownStarted(phone: String): Boolean {
        // True only while the launched job is active and the phone equals the one last passed to
        // startCountdown.
        return job?.isActive == true && currentPhone == phone
    }

    override fun getRemainingTime(): Flow<Int> {
        return remainingTime.asSharedFlow()
    }

    override fun startCountdown(duration: Int, phone: String) {
        currentPhone = phone
        // A countdown still running, for this phone or another, stops before the new one starts.
        job?.cancel()
        job = scope.launch {
            var seconds = duration
            if (seconds <= 0) return@launch

            // A duration of zero or less emits nothing; otherwise, for example, a duration of 3
            // emits 2, 1 and 0, one second apart, and the job then ends.
            delay(1000)

            do {
                seconds--
                remainingTime.emit(seconds)
                if (seconds > 0) delay(1000)

            } while (seconds > 0)
        }
    }
}
