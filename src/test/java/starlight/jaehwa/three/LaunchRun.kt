/*
 * Launches the app under Robolectric with native graphics and waits until the shown fragment has a
 * view. It then draws the window's decor view into a bitmap, writes it as a PNG and prints the
 * fragment, the activity and the visible texts.
 */
package starlight.jaehwa.three

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app under Robolectric as a launcher starts it, saves a screenshot of the
 * screen reached to target/launch.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchRun {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun start() {
        val main = launchApp()
        waitFor { main.shownFragment?.view != null }
        val root = main.window.decorView
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launch.png")
        // For PNG, the quality value 100 has no effect, since the format is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${main.shownFragment!!::class.simpleName} in ${main::class.simpleName}")
        println("Shows: " + texts(root).joinToString(" | "))
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Collects the non-blank texts of shown TextViews depth first, in child order. A view that is
     * not shown adds nothing, and neither does its subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
