package ru.torvinor.utils

/**
 * Event with no payload, for signals where only the occurrence matters.
 */
fun newEvent(): Event<Unit> = Event(Unit)

/**
 * One-shot wrapper for values posted through LiveData: [contentIfNotHandled] gives the content
 * once, then null, so an observer that is attached again does not act on it twice.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    val contentIfNotHandled: T?
        get() = if (handled) null else content.also { handled = true }
}
