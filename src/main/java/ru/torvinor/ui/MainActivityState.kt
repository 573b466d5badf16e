/*
 * Defines the events the main screen can emit: animation lifecycle signals carry no data, while
 * the navigation events carry a message or a web URL.
 */
package ru.torvinor.ui

object MainActivityState {

    sealed class Event {
        object OnAnimationStart : Event()
        object OnAnimationStop : Event()
        object OnAnimationEnd : Event()
        object OnAnimationTimeout : Event()

        object OnInfiniteAnimationStart : Event()

        /* Navigation */
        data class OnMessage(val message: String) : Event()
        data class OnNavigateToWebFragment(val url: String) : Event()
    }
}
