package ru.torvinor.utils

/**
 * Event with no payload, for signals where only the occurrence matters.
 */
fun newEvent(): Event<Unit> = Event(Unit)
