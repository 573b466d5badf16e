/*
 * Receives Firebase Cloud Messaging tokens and data messages. The companion keeps the latest token
 * in fbToken, set both by an explicit fetch (from initFMS or each instance's init) and by
 * onNewToken refreshes, and hands tokens to caller callbacks on the IO dispatcher. initFMS must
 * install onNewFbToken before refreshes arrive, or they are stored but not forwarded. Each
 * message's data map is parsed and passed to MessagingService to show a notification.
 */
package ru.torvinor.source.remote.push_notifications

import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.torvinor.config.APP_FMS_CHANNEL
import ru.torvinor.config.APP_FMS_ID
import ru.torvinor.config.APP_FMS_IDS
import ru.torvinor.config.APP_FMS_QUERY_PARAMS
import ru.torvinor.config.APP_FMS_SECOND_ID
import ru.torvinor.config.APP_FMS_TEXT
import ru.torvinor.config.APP_FMS_TITLE
import ru.torvinor.config.COMA

class WHFirebaseMessagingService : FirebaseMessagingService() {
    init {
        // Each service instance refetches the token; its default no-op callback means this only
        // updates fbToken.
        getFirebaseToken()
    }

    companion object {
        var fbToken: String? = null
            private set
        private val TAG: String? by lazy { WHFirebaseMessagingService::class.simpleName }

        var onNewFbToken: (String) -> Unit = {}

        fun initFMS(
            onToken: (String) -> Unit,
            onNewToken: (String) -> Unit
        ) {
            onNewFbToken = onNewToken
            getFirebaseToken(onToken)
        }

        /**
         * init FCM token from SDK, and hand it to onNewToken if success
         */
        private fun getFirebaseToken(
            onNewToken: (String) -> Unit = {}
        ) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure nothing is stored and the callback never runs.
                    return@addOnCompleteListener
                }

                // Storing and the callback both run on an IO thread, so UI work in callbacks needs
                // a thread switch.
                task.result?.let { token ->
                    CoroutineScope(Dispatchers.IO).launch {
                        fbToken = token
                        onNewToken.invoke(token)
                    }
                }
            }
        }
    }

    override fun onNewToken(newFbToken: String) {
        super.onNewToken(newFbToken)
        CoroutineScope(Dispatchers.IO).launch {
            fbToken = newFbToken
            onNewFbToken.invoke(newFbToken)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        prepareNotification(message)
    }

    private fun prepareNotification(message: RemoteMessage) {
        try {
            val messageDeepLink = message.data[APP_FMS_QUERY_PARAMS]
            val messageTitle = message.data[APP_FMS_TITLE]
            // A fixed base URL lets the deep-link text be read as a query string; a null link
            // becomes the text "null", giving no channel.
            val messageChannel =
                Uri.parse("https://api.service.example//?$messageDeepLink").getQueryParameter(APP_FMS_CHANNEL)
            val messageText = message.data[APP_FMS_TEXT]
            val launchId = message.data[APP_FMS_ID]?.toLong()
            val secondId = message.data[APP_FMS_SECOND_ID]?.toLong()
            // Only the whole string is trimmed; empty pieces from repeated or trailing separators
            // are dropped before each converts to Long.
            val ids = message.data[APP_FMS_IDS]?.trim()?.split(COMA)
                ?.filter { it.isNotEmpty() }?.map { it.toLong() }?.toList()
            val index = MessagingService.getIndex()
            MessagingService.showNotification(
                applicationContext, index, messageTitle, messageText, messageChannel,
                launchId, ids, secondId, messageDeepLink
            )
        } catch (err: Exception) {
            // A non-numeric id throws here, so the whole message is dropped without a
            // notification.
            err.printStackTrace()
        }
    }
}
