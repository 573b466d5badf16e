package ru.torvinor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ru.torvinor.ui.MainActivity
import java.io.File
import java.time.Duration
import java.util.Collections

/**
 * The host's part for the tests: the backend stand-in (stubs/backend) on a free loopback port,
 * the app pointed at it, a device that is online, and MainActivity launched as the launcher does.
 */
object TestHost {
    /** Seconds that the stand-in makes a client wait before a code is sent again. */
    const val RESEND = 2

    val backendLog: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        // pom.xml reserves the port and points the app's torvinor.server.url at it
        val port = System.getProperty("backend.port")
        val process = ProcessBuilder("python3", File("stubs/backend/backend.py").absolutePath, "--port", port, "--resend", "$RESEND")
            .redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader()
        check(out.readLine() == "listening on $port")
        Thread { out.forEachLine { backendLog.add(it) } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    }

    /** Launches the app on an online device and lets the splash animation and routing run. */
    fun launch(): MainActivity {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return activity
    }

    /** Runs the main looper until [done] holds, while the app's background calls go on. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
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

    /** The last code that the stand-in sent to [phone] in place of an SMS. */
    fun lastSms(phone: String): String =
        backendLog.last { it.startsWith("SMS +$phone:") }.substringAfterLast(' ')

    fun requests(path: String) = backendLog.filter { it.contains(" $path") }

    val NavController.loginUrl get() = currentBackStackEntry?.arguments?.getString("loginUrl")
}
