/*
 * Groups the one-shot events and the view state (a progress value, its percent text and an
 * optional partner id) for profile creation.
 */
package ru.torvinor.ui.profile.create

object ProfileCreation
{
    sealed class Event
    {
        object Dummy: Event()

        data class OnMessage(val message: String): Event()
        data class ToWebFragment(val loginUrl: String): Event()
    }

    data class State(
        val progress: Int = 0,
        val percents: String = "0%",
        val partnerId: Long? = null
    )
}
