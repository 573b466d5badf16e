package ru.torvinor.source.remote.push_notifications

import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MessagingService

class WHFirebaseMessagingService : FirebaseMessagingService() {
    init {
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
                    // A failed fetch leaves fbToken unchanged and skips the callback.
                    return@addOnCompleteListener
                }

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

    private fun prepareNotification(it: RemoteMessage) {
        try {
            val messageDeepLink = it.data["deepLink"]
            val messageTitle = it.data["title"]
            // The deep link is appended as a query string to a fixed base so Uri can read its
            // "channel" parameter; a missing deepLink becomes the text "null" and yields a null
            // channel.
            val messageId =
                Uri.parse("https://api.service.example//?$messageDeepLink").getQueryParameter("channel")
            val messageText = it.data["message"]
            // A non-numeric "id", "secondId" or "ids" entry throws NumberFormatException, which
            // the catch below absorbs, so that message shows no notification.
            val launchId = it.data["id"]?.toLong()
            val secondId = it.data["secondId"]?.toLong()
            // Empty entries are dropped, so "1,,2," gives [1, 2] instead of failing on "".
            val ids = it.data["ids"]?.trim()?.split(",")
                ?.filter { it.isNotEmpty() }?.map { it.toLong() }?.toList()
            val index = MessagingService.getIndex()
            MessagingService.showNotification(
                applicationContext, index, messageTitle, messageText, messageId,
                launchId, ids, secondId, messageDeepLink
            )
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
