@file:JvmName("PushNotificationEventKt")

package ru.torvinor.source.remote.push_notifications

/**
 * Exact, case-sensitive match. Any unmatched event gets the APP_FMS_UNKNOWN_EVENT channel name, so
 * the result is never null.
 */
fun getChannelName(event: String) = PushNotificationEvent.values()
    .firstOrNull { it.eventName == event }?.channelName
    ?: PushNotificationEvent.APP_FMS_UNKNOWN_EVENT.channelName
