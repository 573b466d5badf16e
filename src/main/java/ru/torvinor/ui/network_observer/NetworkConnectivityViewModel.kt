/*
 * Watches the network for the connectivity screen and signals the fragment through an event stream
 * once a connection is available. Each observeConnection call cancels the previous watch and stops
 * the animation. It then collects the monitor's status flow until it is cancelled or the view
 * model is cleared.
 */
package ru.torvinor.ui.network_observer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.torvinor.repository.animation.AnimationAction
import ru.torvinor.repository.animation.AnimationEvent
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.net_monitor.NetMonitorRepository
import ru.torvinor.utils.connection.ConnectionStatus

class NetworkConnectivityViewModel @Inject constructor(
    private val netMonitorRepository: NetMonitorRepository,
    private val animationRepository: AnimationRepository
) : ViewModel() {

    /** События фрагмента */
    private val _event = MutableSharedFlow<NetworkConnectivityState.Event>()
    /**
     * Read-only view of _event; with no replay, a collector sees only events emitted after it
     * starts collecting.
     */
    val event: SharedFlow<NetworkConnectivityState.Event> = _event.asSharedFlow()

    /** The collection that the last resume started. */
    private var observation: Job? = null

    /** Слушаем изменения состояния соединения */
    fun observeConnection() {
        // A new resume replaces the collection of the one before it.
        observation?.cancel()
        // The Job is kept so the next call can cancel this collection.
        observation = viewModelScope.launch {
            // Runs before the first status is collected.
            animationRepository.setAction(AnimationAction.StopAnimation)
            netMonitorRepository.isNetworkConnectedFlow().collect {
                // Other statuses are ignored, and each Available status the flow emits repeats
                // both steps below.
                if (it == ConnectionStatus.Available) {
                    animationRepository.setEvent(AnimationEvent.OnAnimationEnd)
                    // While a collector is active, emit waits until the event is taken before the
                    // next status is read; with no collector, the event is dropped.
                    _event.emit(NetworkConnectivityState.Event.NetworkAvailable)
                }
            }
        }
    }

}
