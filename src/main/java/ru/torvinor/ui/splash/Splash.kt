/*
 * Pairs immutable screen state with a closed event set.
 */
package ru.torvinor.ui.splash

object Splash {
    data class State(
        val inProgress: Boolean = false,
        val isAnimationAlreadyLaunched: Boolean = false
    )

    /**
     * Sealed, so a when over Event can be exhaustive.
     */
    sealed class Event {
        object Dummy : Event()
        data class OnSuccessLogin(val loginUrl: String) : Event()
        data class OnMessage(val message: String) : Event()
    }
}
