/*
 * Holds the one-off events the connectivity view model sends to its fragment.
 */
package ru.torvinor.ui.network_observer

object NetworkConnectivityState {
    sealed class Event {
        object NetworkAvailable: Event()
    }
}
