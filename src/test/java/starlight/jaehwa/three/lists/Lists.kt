package starlight.jaehwa.three.lists

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.SoundPool
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.DataItem
import starlight.jaehwa.three.waitFor

/** The medicines a list shows, in order. */
fun RecyclerView.infos() = (adapter as Adapter).currentList.filterIsInstance<DataItem.MedicineInfoItem>().map { it.medicineInfo }

fun RecyclerView.names() = infos().map { it.medicineName }

/** The laid-out card of the medicine [name], if any. */
fun RecyclerView.card(name: String): View? {
    val at = (adapter as Adapter).currentList.indexOfFirst { (it as? DataItem.MedicineInfoItem)?.medicineInfo?.medicineName == name }
    return if (at < 0) null else findViewHolderForAdapterPosition(at)?.itemView
}

/** The list [id] once its card [name] is laid out and its item animations are over. */
fun MainActivity.listWith(id: Int, name: String): RecyclerView {
    waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        findViewById<RecyclerView>(id)?.run { card(name) != null && !isAnimating } == true
    }
    return findViewById(id)
}

/** The sound pool of the tab shown. */
val MainActivity.tabSounds: SoundPool
    get() = shownFragment!!.let { tab ->
        tab.javaClass.getDeclaredField("takenSoundPool").apply { isAccessible = true }.get(tab) as SoundPool
    }

/** The user switches to another app and back: the activity is paused, stopped, restarted and resumed. */
fun MainActivity.toBackgroundAndBack() {
    fun call(name: String, vararg args: ClassParameter<*>) = ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, name, *args)
    call("performPause")
    call("performStop", ClassParameter.from(Boolean::class.java, false), ClassParameter.from(String::class.java, "home"))
    call("performRestart", ClassParameter.from(Boolean::class.java, true))
    call("performResume", ClassParameter.from(Boolean::class.java, false), ClassParameter.from(String::class.java, "back"))
}

/** Taps the bottom tab [id] once the main screen shows a tab. */
fun MainActivity.tab(id: Int) {
    waitFor { shownFragment != null }
    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
}

val MainActivity.destination get() = findNavController(R.id.my_nav_host_fragment).currentDestination!!.id

/** Long-presses the card [name] in the list [list] and picks the menu item [which], giving back its label. */
fun MainActivity.longPress(list: Int, name: String, which: Int): String {
    listWith(list, name).card(name)!!.performLongClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertEquals(name, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    val label = dialog.listView.adapter.getItem(which).toString()
    dialog.listView.performItemClick(null, which, which.toLong())
    return label
}

/**
 * Drags the card [name] 250 px to the right and lets it go, drawing a frame before and after the release as the
 * screen would. Gives back how far the card stood moved in the frame drawn before the release.
 */
fun MainActivity.swipe(list: Int, name: String): Float {
    val view = listWith(list, name)
    val card = view.card(name)!!
    val x = card.left + 20f
    val y = card.top + card.height / 2f
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, dx: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx, y, 0))
    val frame = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
    send(MotionEvent.ACTION_DOWN, 0f)
    for (dx in listOf(30f, 120f, 250f)) send(MotionEvent.ACTION_MOVE, dx)
    view.draw(frame)
    val moved = card.translationX
    send(MotionEvent.ACTION_UP, 250f)
    view.draw(frame)
    return moved
}
