/*
 * Robolectric tests of how the app reacts to pushes, incoming links and network loss. They drive
 * MainActivity through TestHost helpers and check the current destination, notifications and the
 * backend requests TestHost records. signIn() prepares a signed-in user and reads the token the
 * app saved in shared preferences. Several tests then expect that token in a request or in the web
 * screen's login URL. push() delivers a data message straight to a fresh messaging service
 * instance.
 */
package ru.torvinor

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import ru.torvinor.TestHost.click
import ru.torvinor.TestHost.destination
import ru.torvinor.TestHost.goesTo
import ru.torvinor.TestHost.loginUrl
import ru.torvinor.TestHost.requests
import ru.torvinor.TestHost.waitUntil
import ru.torvinor.source.remote.push_notifications.WHFirebaseMessagingService
import ru.torvinor.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class PushAndLinksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same preferences file and key that the app keeps its token under.
     */
    private val prefs = app.getSharedPreferences("ru.torvinor", Context.MODE_PRIVATE)

    /** Signs in with a one-account phone and returns the token the app stored. */
    private fun signIn(): String {
        TestHost.signedIn()
        // Fails at once if signing in saved no token.
        return prefs.getString("storedToken", null)!!
    }

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(WHFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("torvinor").setData(mapOf(*data)).build())

    @Test
    fun newFirebaseTokenIsSentToTheBackendWithTheAuthToken() {
        val token = signIn()
        // The new push token is handed to the service directly. The upload is not immediate, so
        // waitUntil polls the recorded requests.
        Robolectric.setupService(WHFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        waitUntil {
            requests("/api/user/set-push-token").any {
                // The request must carry both the saved auth token and the new push token.
                it.contains("access-token=$token") && it.contains("\"token\":\"fcm-token-1\"")
            }
        }
    }

    @Test
    fun pushShowsANotificationOnItsChannelWhoseTapOpensTheWebScreen() {
        val token = signIn()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        push("title" to "Новый отклик", "message" to "Иван откликнулся", "deepLink" to "channel=offer_create&id=5")
        push("title" to "Без канала", "deepLink" to "id=6")
        push("title" to "Плохой номер", "id" to "x", "deepLink" to "channel=offer_create")
        // Only the first push may show anything. The second has no channel in its deep link; the
        // third has an id of x and no id in its deep link. single() fails unless both are dropped.
        val shown = notifications.allNotifications.single()
        assertEquals("offer_create", shown.channelId)
        // The channel's name must match the one the app registered for offer_create.
        assertEquals("Отклик на вакансию", app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("offer_create").name)
        assertEquals("Новый отклик", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Иван откликнулся", shown.extras.getString(Notification.EXTRA_TEXT))

        // The notification's tap intent is started as a new launch of the activity.
        val opened = TestHost.launch(shadowOf(shown.contentIntent).savedIntent)
        opened.goesTo(R.id.webFragment)
        // The login URL is the token followed by the push's deep-link parameters,
        // channel=offer_create&id=5.
        assertEquals("https://api.service.example/api/link/mobile-app?accessToken=$token&channel=offer_create&id=5",
            opened.navController.loginUrl)
    }

    @Test
    fun registrationLinkOpensSignUpWithItsPhoneOnlyOnce() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/?refType=complete_registration_partner&phone=79161234567"))
        val activity = TestHost.launch(link)
        activity.goesTo(R.id.signUpFragment)
        // The phone from the link must reach the number field of the sign-up screen.
        waitUntil { activity.findViewById<CountryCodePicker>(R.id.loadFullNumber)!!.fullNumber == "79161234567" }
        activity.click(R.id.to_login)
        activity.goesTo(R.id.signInFragment)
        // A pause and resume replays onResume, and the screen must stay on sign-in, so the link's
        // phone is applied only once.
        TestHost.controller.pause().resume()
        waitUntil { true }
        assertEquals(R.id.signInFragment, activity.destination())
    }

    @Test
    fun hashedLinkChecksTheTokenWithItsDeepLinkAndOpensTheWebScreen() {
        signIn()
        val activity = TestHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/el/a1b2c3")))
        // Waits until the token check has returned and the web screen's login URL carries the deep
        // link.
        waitUntil { activity.navController.loginUrl?.contains("deepLink=") == true }
        assertEquals(R.id.webFragment, activity.destination())
        // The path's last segment, a1b2c3, is sent as the hash to be resolved.
        assertTrue(requests("/api/link/get?hash=a1b2c3").isNotEmpty())
        // the stand-in put the deep link that the app sent with the token into the login URL
        assertTrue(activity.navController.loginUrl!!.endsWith("&deepLink=channel%3Dchat_unread%26id%3D5"))
    }

    @Test
    fun lostNetworkOpensItsScreenAndItsReturnGoesThroughSplash() {
        val activity = TestHost.launch()
        val shown = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val cellular = ShadowNetwork.newInstance(2)
        // Each callback list is copied with toList() first, so a callback that changes the
        // registrations cannot disturb the loop.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cellular) }
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(cm.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        // Losing one network while another is available must not open the connectivity screen.
        assertFalse(R.id.networkConnectivityFragment in shown) // Wi-Fi went, cellular stays
        // Taken offline before the last loss, so the app's own check also finds no connection.
        TestHost.online(false)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(cellular) }
        activity.goesTo(R.id.networkConnectivityFragment)
        TestHost.online(true)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        // The return passes through splash, which may already have moved on to sign-up, so either
        // destination ends the test.
        waitUntil { activity.destination() == R.id.splashFragment || activity.destination() == R.id.signUpFragment }
    }
}
