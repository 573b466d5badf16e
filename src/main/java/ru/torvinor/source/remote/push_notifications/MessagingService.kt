/*
 * Posts a system notification for a push message, creating its notification channel on API 26 and
 * above when absent. Each content intent gets a fresh index from the object's shared counter.
 */
package ru.torvinor.source.remote.push_notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import ru.torvinor.R
import ru.torvinor.extensions.getChannelBuilder
import ru.torvinor.extensions.getDefaultBuilder
import ru.torvinor.extensions.getDefaultFmsPendingIntent

@Suppress("MemberVisibilityCanBePrivate", "unused")
object MessagingService {
    /**
     * Process-wide state of the singleton, starting at 0 and kept for the life of the process.
     */
    private var counter = 0
    /**
     * Pre-increments, so the first call returns 1 and each later call returns one more.
     */
    fun getIndex(): Int = ++counter

    fun showNotification(
        context: Context,
        pushId: Int,
        title: String?,
        text: String?,
        channel: String?,
        id: Long? = null,
        ids: List<Long>? = null,
        secondId: Long? = null,
        queryParams: String? = null
    ) {
        // A null or empty channel ends the call without posting anything.
        if (channel?.isNotEmpty() == true) {
            // The safe cast gives null instead of throwing, and a null manager also skips posting.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (manager != null) {
                // Notification channels exist only from API 26, so older devices build without
                // one.
                val builder = if (Build.VERSION.SDK_INT >= 26) {
                    // The channel is created only when missing, so later calls reuse it.
                    if (manager.getNotificationChannel(channel) == null) {
                        val mChannel = NotificationChannel(
                            channel,
                            getChannelName(channel),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        mChannel.description = getChannelName(channel)
                        mChannel.lightColor = context.getColor(R.color.notification_background)
                        manager.createNotificationChannel(mChannel)
                    }
                    context.getChannelBuilder(channel, R.drawable.torvinor_logo)
                } else {
                    context.getDefaultBuilder()
                }
                // Posting again with the same pushId replaces the earlier notification. A null
                // title falls back to the app's short name, and null text becomes an empty string.
                manager.notify(
                    pushId, builder
                        .setContentTitle(title ?: context.getString(R.string.app_short_name))
                        .setContentText(text ?: "")
                        .setContentIntent(
                            context.getDefaultFmsPendingIntent(
                                channel, id, ids,
                                secondId, queryParams, getIndex()
                            )
                        )
                        .setColor(context.getColor(R.color.notification_background))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(text ?: ""))
                        .build()
                )
            }
        }
    }
}
