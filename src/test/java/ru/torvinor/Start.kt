package ru.torvinor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.torvinor.TestHost.destination
import java.io.File
import java.time.Duration

/**
 * The app's start on its host here (README: `mvn -q test -Dtest=Start`): the real App and
 * MainActivity on an online device, with the backend stand-in behind it; the splash animation and
 * routing run, then the destination reached is printed and the screen written to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Start {
    @Test
    fun start() {
        val activity = TestHost.launch()
        val root = activity.window.decorView
        // Settles animated drawables (the checked box) and lays out again, as the next frame would.
        root.jumpDrawablesToCurrentState()
        root.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        File("target/start.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("destination: ${activity.resources.getResourceEntryName(activity.destination()!!)}, screen: target/start.png")
    }
}
