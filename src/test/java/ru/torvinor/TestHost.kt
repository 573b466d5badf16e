package ru.torvinor

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ru.torvinor.ui.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host's part for the tests: the backend stand-in (stubs/backend) on a free loopback port,
 * the app pointed at it, a device that is online, and MainActivity launched as the launcher does.
 */
object TestHost {
    /** Seconds that the stand-in makes a client wait before a code is sent again. */
    const val RESEND = 2

    // Read by the tests while the stand-in's output thread appends to it.
    val backendLog: MutableList<String> = CopyOnWriteArrayList()

    init {
        // Android's runtime always has a default handler for uncaught exceptions, which
        // Crashlytics chains to; without one, Crashlytics ends the whole JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in $thread: $error") }
        // pom.xml reserves the port and points the app's torvinor.server.url at it
        val port = System.getProperty("backend.port")
        val process = ProcessBuilder("python3", File("stubs/backend/backend.py").absolutePath, "--port", port, "--resend", "$RESEND")
            .redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader()
        check(out.readLine() == "listening on $port")
        Thread { out.forEachLine { backendLog.add(it) } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    }

    lateinit var controller: ActivityController<MainActivity>
    private var firebaseStartedFor: Any? = null

    /** Sets whether the device's active network reaches the internet. */
    fun online(connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Launches the app on an online device and lets the splash animation and routing run. Android
     * creates the manifest's content providers at process start; Robolectric does not, so the
     * host here creates Firebase's init provider first.
     */
    fun launch(intent: Intent? = null): MainActivity {
        if (firebaseStartedFor !== RuntimeEnvironment.getApplication()) {
            FirebaseApp.clearInstancesForTest() // the previous test's application is gone
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ru.torvinor.firebaseinitprovider")
            firebaseStartedFor = RuntimeEnvironment.getApplication()
        }
        online(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return activity
    }

    /** Marks the app's user as registered, so that a start without a token goes to sign-in. */
    fun registered() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ru.torvinor", Context.MODE_PRIVATE)
            .edit().putBoolean("isRegistered", true).commit()
    }

    /** A registered user signs in with a one-account phone, which opens the web screen. */
    fun signedIn(): MainActivity {
        registered()
        return launch().apply { signIn() }
    }

    /** On the sign-in screen: signs in with the one-account phone and waits for the web screen. */
    fun MainActivity.signIn() {
        type(R.id.phone, "9160000001")
        type(R.id.password, "secret1")
        click(R.id.login)
        goesTo(R.id.webFragment)
    }

    /** Runs the main looper until [done] holds, while the app's background calls go on. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun MainActivity.destination() = navController.currentDestination?.id

    fun MainActivity.goesTo(id: Int) = waitUntil { destination() == id }

    fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun MainActivity.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    fun toasts(text: String) =
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.count { it.view?.findViewById<TextView>(R.id.message)?.text == text }

    /** The last code that the stand-in sent to [phone] in place of an SMS. */
    fun lastSms(phone: String): String =
        backendLog.last { it.startsWith("SMS +$phone:") }.substringAfterLast(' ')

    fun requests(path: String) = backendLog.filter { it.contains(" $path") }

    /** Another device's call to the stand-in: posts [json] to [path] and returns the answer's body. */
    fun post(path: String, json: String): String =
        (URL(System.getProperty("torvinor.server.url") + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(json.toByteArray()) }
            (if (responseCode < 400) inputStream else errorStream).bufferedReader().use { it.readText() }
        }

    val NavController.loginUrl get() = currentBackStackEntry?.arguments?.getString("loginUrl")
}
