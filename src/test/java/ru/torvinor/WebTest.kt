/*
 * Robolectric tests for the web screen that opens after sign-in. They cover how its WebViewClient
 * treats page loads, outside links, logout and a 401 answer. They also cover how the JavaScript
 * bridge shares, copies, downloads, changes the avatar, reports a lost network and opens settings,
 * and how the WebChromeClient serves file choosers, microphone requests, console messages and the
 * dialog after a refused permission. Before each test, TestHost signs in with its one-account
 * phone and the test waits until the WebView has loaded a URL. Tests then call the clients and the
 * bridge directly through Robolectric shadows, and waitUntil covers the work the app posts to the
 * main looper or to background threads.
 */
package ru.torvinor

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.torvinor.TestHost.destination
import ru.torvinor.TestHost.goesTo
import ru.torvinor.TestHost.loginUrl
import ru.torvinor.TestHost.requests
import ru.torvinor.TestHost.signIn
import ru.torvinor.TestHost.waitUntil
import ru.torvinor.ui.MainActivity
import ru.torvinor.ui.dialog.DisabledPermissionsDialog
import ru.torvinor.ui.web.JsHandler
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("ru.torvinor", Context.MODE_PRIVATE)
    /**
     * Set before each test by signIn; TestHost.controller drives the same activity when a test
     * pauses and resumes it.
     */
    private lateinit var activity: MainActivity

    /**
     * The view of the nav host's primary fragment, looked up on each read so that it follows
     * navigation; it throws when no fragment is primary.
     */
    private val screen: View get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    private val webView get() = screen.findViewById<WebView>(R.id.WebView)!!
    /**
     * The object that the web screen registered under JsHandler.jsInterfaceName; tests call its
     * methods the way the page's script would.
     */
    private val bridge get() = shadowOf(webView).getJavascriptInterface(JsHandler.jsInterfaceName) as JsHandler

    /** Signs in with a one-account phone, which opens the web screen. */
    @Before
    fun signIn() {
        activity = TestHost.signedIn()
        waitUntil { activity.findViewById<View>(R.id.WebView) != null && shadowOf(webView).lastLoadedUrl != null }
    }

    /**
     * A main-frame GET with a gesture and no headers, used to hand an address to the client's
     * callbacks.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Returns the client's decision: true when the app handles the URL itself, false when the
     * WebView is left to load it.
     */
    private fun navigate(url: String) =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(url)).also { waitUntil { true } }

    /** The chooser that the last navigation started: its title and the intent it wraps. */
    private fun chosen(): Pair<String, Intent> {
        // nextStartedActivity removes what it returns, so the first non-null intent is kept and
        // each call uses up one start.
        var chooser: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        return chooser!!.getStringExtra(Intent.EXTRA_TITLE)!! to chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    private fun shown(id: Int) = screen.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun loginPageLoadsUnderTheOverlayUntilItFinishesAndBackWalksHistory() {
        // The first load is the loginUrl navigation argument, and the loading overlay covers it
        // until onPageFinished.
        assertEquals(activity.navController.loginUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(shown(R.id.infiniteAnimationLayout))
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        waitUntil { !shown(R.id.infiniteAnimationLayout) }
        webView.loadUrl("https://front.example/orders")
        // With history available, back goes back once inside the WebView and the app stays on the
        // web screen.
        shadowOf(webView).setCanGoBack(true)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.webFragment, activity.destination())
    }

    @Test
    fun urlHandlersOpenOutsideAppsAndOtherUrlsLoad() {
        // Each link, in both its app-scheme and https form, must be handled by the app. Each must
        // open a chooser with its title around a view intent for the same URL.
        val links = mapOf(
            "tg://resolve?domain=torvinor_bot" to R.string.open_telegram_bot,
            "https://t.me/torvinor_bot" to R.string.open_telegram_bot,
            "whatsapp://send?phone=79160000001" to R.string.open_whatsapp,
            "https://wa.me/79160000001" to R.string.open_whatsapp,
            "https://youtube.com/watch?v=1" to R.string.open_youtube_link,
            "https://youtu.be/1" to R.string.open_youtube_link,
            "https://redirect.example/r/?url=https%3A%2F%2Fexample.org" to R.string.open_external_link,
        )
        for ((url, title) in links) {
            assertTrue(url, navigate(url))
            val (shownTitle, intent) = chosen()
            assertEquals(activity.getString(title), shownTitle)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        assertTrue(navigate("mailto:boss@lutik.example"))
        chosen().let { (title, intent) ->
            assertEquals(activity.getString(R.string.send_to), title)
            assertEquals(Intent.ACTION_SENDTO, intent.action)
            assertEquals("boss@lutik.example", intent.data!!.schemeSpecificPart)
        }
        // A number starting with 7 gets a plus, so "79991234567" dials as "+79991234567". A number
        // starting with 8 is dialed unchanged.
        for ((url, number) in listOf("tel:79991234567" to "+79991234567", "tel:89991234567" to "89991234567")) {
            assertTrue(navigate(url))
            val (title, intent) = chosen()
            assertEquals(activity.getString(R.string.dial), title)
            assertEquals(Intent.ACTION_DIAL, intent.action)
            assertEquals(number, intent.data!!.schemeSpecificPart)
        }
        // An ordinary page URL is left to the WebView, and no intent is started beyond those that
        // chosen already took.
        assertFalse(navigate("https://front.example/orders"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun logoutUrlClearsTheTokenAndReturnsToSignIn() {
        // The app handles the logout address itself: it returns to sign-in and the stored token is
        // removed.
        assertTrue(navigate("https://front.example/api/auth/logout"))
        activity.goesTo(R.id.signInFragment)
        waitUntil { prefs.getString("storedToken", null) == null }
    }

    @Test
    fun nextSignInKeepsItsOverlayPastTheFirstOnesTimeout() {
        // The overlay is found next to logo_animation and the reference is kept, so the same view
        // is checked after logout and the second sign-in.
        val overlay = (activity.findViewById<View>(R.id.logo_animation)!!.parent as ViewGroup).children
            .last { it.id == R.id.infiniteAnimationLayout }
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        waitUntil { overlay.visibility == View.GONE }
        // Twenty seconds of looper time let every delayed task from the first session run before
        // signing out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        navigate("https://front.example/api/auth/logout")
        activity.goesTo(R.id.signInFragment)
        waitUntil { activity.findViewById<View>(R.id.phone) != null }
        activity.signIn()
        // The second page never reports finishing, so after fifteen more seconds the overlay must
        // still be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(View.VISIBLE, overlay.visibility)
    }

    @Test
    fun unauthorisedPageReturnsToSignIn() {
        // A 401 answer with no body, reported for the main page, sends the app back to sign-in.
        val response = android.webkit.WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", emptyMap(), null)
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request("https://front.example/"), response)
        activity.goesTo(R.id.signInFragment)
    }

    @Test
    fun bridgeSharesCopiesDownloadsAndEndsLoading() {
        // The share chooser is recorded on the application, and its inner intent carries the text
        // as EXTRA_TEXT.
        bridge.share("https://front.example/vacancy/5")
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://front.example/vacancy/5",
            share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Copying puts the text in the clip's first item and shows a toast.
        bridge.copyToClipboard("79160000001")
        assertEquals("79160000001", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Скопировано в буфер обмена", ShadowToast.getTextOfLatestToast())

        // The relative path is joined to the API base, and the stored token is added as
        // access-token after the existing query with &. Exactly one download request must reach
        // DownloadManager.
        bridge.downloadResume("files/resume?id=7&format=pdf", "CV")
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        waitUntil { downloads.requestCount == 1 }
        val token = prefs.getString("storedToken", null)
        assertEquals("https://api.service.example/files/resume?id=7&format=pdf&access-token=$token",
            shadowOf(downloads.getRequest(0)).uri.toString())

        // getInitializedData is what hides the loading overlay here.
        bridge.getInitializedData()
        waitUntil { !shown(R.id.infiniteAnimationLayout) }
    }

    @Test
    fun pageReportedDisconnectReloadsWhenTheNetworkReturns() {
        // After the page reports a lost connection, every registered network callback is told that
        // a network is available. The WebView must then reload exactly once.
        bridge.disconnectInternet()
        waitUntil { true }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        waitUntil { shadowOf(webView).reloadInvocations == 1 }
    }

    /** The activity that the screen started for a result (a plain start has request code -1). */
    private fun startedForResult(): Intent {
        // Plain starts are skipped until one with a request code of 0 or more appears, and each
        // intent is removed from the queue as it is read.
        var started: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 }?.intent?.also { started = it } != null }
        return started!!
    }

    @Test
    fun avatarIsPickedUploadedAndThePageReloaded() {
        // With the gallery permission granted, nothing is asked. The pick result hands the app a
        // file of 64 arbitrary bytes, after which it calls /api/user/update and reloads the page.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        bridge.avatarChange()
        val pick = startedForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { requests("/api/user/update").isNotEmpty() }
        waitUntil { shadowOf(webView).reloadInvocations == 1 }
    }

    @Test
    fun notificationSettingsOpenOnceTheSystemAllowsNotifications() {
        // With notifications allowed, the bridge opens the notification settings for this package.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        bridge.callNotificationsSettings()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /** The page's file input: [handed] gets what the web screen hands back to it. */
    private fun chooseFile(handed: MutableList<Array<Uri>?>) =
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { handed.add(it) }, null)

    /** The page's request to capture audio, with the answer that it gets. */
    private class AudioRequest : PermissionRequest() {
        // Stays null until the app replies. grant records the granted resources, and deny records
        // an empty list.
        var answer: List<String>? = null
        override fun getOrigin() = Uri.parse("https://front.example/")
        override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
        override fun grant(resources: Array<String>) { answer = resources.toList() }
        override fun deny() { answer = emptyList() }
    }

    /**
     * The view of a DisabledPermissionsDialog that is showing among the nav host's child
     * fragments, or null when none is showing.
     */
    private fun dialog() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        .fragments.filterIsInstance<DisabledPermissionsDialog>().firstOrNull { it.dialog?.isShowing == true }?.view

    /** The user refuses the permission that the screen asked for last; the dialog names [resource]. */
    private fun refuse(permission: String, resource: Int) {
        // Checks that the last request asked for exactly this one permission and feeds a denial
        // back through onRequestPermissionsResult. It then waits for the dialog and checks that
        // the title names the resource.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { dialog() != null }
        assertEquals(activity.getString(R.string.disabled_permissions_title_read_ext, activity.getString(resource)),
            dialog()!!.findViewById<TextView>(R.id.dialog_title)!!.text.toString())
    }

    @Test
    fun pageFileChooserGetsThePickedImageAndNothingWhenCancelled() {
        // chooseFile returns the client's boolean and appends every value handed back, null
        // included, in order. The first pick is confirmed and hands over a one-item array with the
        // image. The second is cancelled and hands over null, so the page's input is answered
        // either way.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val handed = mutableListOf<Array<Uri>?>()
        val image = Uri.parse("content://media/external/images/1")
        assertTrue(chooseFile(handed))
        val chooser = startedForResult()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/*", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(image))
        chooseFile(handed)
        shadowOf(activity).receiveResult(startedForResult(), Activity.RESULT_CANCELED, null)
        waitUntil { handed.size == 2 }
        assertEquals(listOf(image), handed[0]!!.toList())
        assertNull(handed[1])
    }

    @Test
    fun pageMicrophoneRequestIsGrantedOnceAllowedAndRefusedOtherwise() {
        // When RECORD_AUDIO is granted, the page gets the audio resource at once. When it is
        // denied, the app asks, the user refuses, and closing the dialog denies the page.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val allowed = AudioRequest()
        shadowOf(webView).webChromeClient.onPermissionRequest(allowed)
        waitUntil { allowed.answer == listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE) }
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val refused = AudioRequest()
        shadowOf(webView).webChromeClient.onPermissionRequest(refused)
        refuse(Manifest.permission.RECORD_AUDIO, R.string.microphone_resource)
        dialog()!!.findViewById<View>(R.id.close)!!.performClick()
        waitUntil { refused.answer == emptyList<String>() }
    }

    @Test
    fun refusedPermissionDialogEndsTheActionOrAsksAgainBackFromSettings() {
        // The gallery permission is not granted here, so choosing a file asks for it. Pressing ok
        // ends the action: the page gets null, and a later resume asks nothing because the last
        // request stays the same object.
        val handed = mutableListOf<Array<Uri>?>()
        chooseFile(handed)
        refuse(Manifest.permission.READ_MEDIA_IMAGES, R.string.gallery_resource)
        assertEquals(activity.getString(R.string.disabled_permissions_message_read_ext),
            dialog()!!.findViewById<TextView>(R.id.dialog_message)!!.text.toString())
        val asked = shadowOf(activity).lastRequestedPermission
        dialog()!!.findViewById<View>(R.id.ok)!!.performClick()
        waitUntil { dialog() == null && handed.size == 1 }
        assertNull(handed[0])
        TestHost.controller.pause().resume()
        assertSame(asked, shadowOf(activity).lastRequestedPermission)

        chooseFile(handed)
        refuse(Manifest.permission.READ_MEDIA_IMAGES, R.string.gallery_resource)
        // The settings button opens this package's details screen and keeps the page's callback.
        // Once the permission is granted and the activity resumes, the picker starts and its
        // result reaches that callback as the second entry. The URL loaded in the meantime stays
        // the last one loaded.
        dialog()!!.findViewById<View>(R.id.change_permissions_manually)!!.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        waitUntil { dialog() == null }
        webView.loadUrl("https://front.example/profile")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestHost.controller.pause().resume()
        val image = Uri.parse("content://media/external/images/2")
        shadowOf(activity).receiveResult(startedForResult(), Activity.RESULT_OK, Intent().setData(image))
        waitUntil { handed.size == 2 }
        assertEquals(listOf(image), handed[1]!!.toList())
        assertEquals("https://front.example/profile", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun debugPanelHoldsTheFieldsButStaysHidden() {
        // Feeds an intercepted API request, a finished page and a console message. The debug
        // fields take these values, but no panel is visible, and neither is the button that shows
        // them.
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request("https://front.example/api/orders"))
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webChromeClient.onConsoleMessage(ConsoleMessage("ready", "app.js", 1, ConsoleMessage.MessageLevel.LOG))
        waitUntil { screen.findViewById<TextView>(R.id.web_console)!!.text == "ready" }
        assertEquals("https://front.example/api/orders", screen.findViewById<TextView>(R.id.api_call)!!.text.toString())
        assertEquals(shadowOf(webView).lastLoadedUrl, screen.findViewById<TextView>(R.id.endpoint)!!.text.toString())
        for (panel in listOf(R.id.endpoint_scroll, R.id.api_call_scroll, R.id.web_console_scroll, R.id.show_debug_info))
            assertFalse(shown(panel))
    }
}
