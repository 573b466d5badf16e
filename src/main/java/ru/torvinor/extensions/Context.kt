/*
 * Context extensions for showing a long toast with a custom layout and for building notifications.
 * Each builder returns a partly configured NotificationCompat.Builder, and the caller adds the
 * title and text. The pending intent reopens MainActivity and puts in the payload only those
 * fields that are non-null, so the receiver can tell a missing field by checking whether the extra
 * is present.
 */
package ru.torvinor.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import ru.torvinor.R
import ru.torvinor.config.APP_DEFAULT_CHANNEL_ID
import ru.torvinor.config.APP_FMS_CHANNEL
import ru.torvinor.config.APP_FMS_ID
import ru.torvinor.config.APP_FMS_IDS
import ru.torvinor.config.APP_FMS_QUERY_PARAMS
import ru.torvinor.config.APP_FMS_SECOND_ID
import ru.torvinor.ui.MainActivity

fun Context.showCustomToast(message: String) {
    // Inflated with no parent because a toast view is attached by the system, not by a layout.
    val view = LayoutInflater.from(this)
        .inflate(R.layout.item_long_message, null, false)
    view.findViewById<TextView>(R.id.message).text = message
    val toast = Toast(this)
    toast.duration = Toast.LENGTH_LONG
    toast.setView(view)
    toast.show()
}

/**
 * Uses the fixed default channel and sets no large icon, unlike getChannelBuilder.
 */
fun Context.getDefaultBuilder(): NotificationCompat.Builder {
    return NotificationCompat.Builder(this, APP_DEFAULT_CHANNEL_ID)
        .setSmallIcon(R.drawable.notification_logo)
        .setCategory(NotificationCompat.CATEGORY_EVENT)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)

}

/**
 * A null icon falls back to notification_logo, and the large icon bitmap is decoded from resources
 * on every call.
 */
fun Context.getChannelBuilder(channelId: String, icon: Int?): NotificationCompat.Builder {
    return NotificationCompat.Builder(this, channelId)
        .setChannelId(channelId)
        .setSmallIcon(icon ?: R.drawable.notification_logo)
        .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.notification_large_icon))
        .setCategory(NotificationCompat.CATEGORY_EVENT)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)

}

fun Context.getDefaultFmsPendingIntent(
    channel: String,
    id: Long?,
    ids: List<Long>?,
    secondId: Long?,
    queryParams: String?,
    queryCode: Int,
): PendingIntent {
    val intent = Intent(this, MainActivity::class.java).apply {
        putExtra(APP_FMS_CHANNEL, channel)
        if (id != null) putExtra(APP_FMS_ID, id)
        // Intent extras cannot hold a List<Long>, so the list is converted to a LongArray.
        if (ids != null) putExtra(APP_FMS_IDS, ids.toLongArray())
        if (secondId != null) putExtra(APP_FMS_SECOND_ID, secondId)
        if (queryParams != null) putExtra(APP_FMS_QUERY_PARAMS, queryParams)
        // If MainActivity is already on top, it receives the intent in onNewIntent; otherwise, the
        // activities above it are cleared.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    // queryCode is the request code. Different codes keep separate PendingIntents, so
    // notifications do not overwrite each other's extras. With the same code, FLAG_UPDATE_CURRENT
    // replaces the extras. FLAG_IMMUTABLE is required when targeting Android 12 or later.
    return PendingIntent.getActivity(
        this,
        queryCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
