package starlight.jaehwa.three

import android.app.KeyguardManager
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.ui.launch.LaunchActivity

/**
 * Starts the app as a launcher does: LaunchActivity (with the "fragment" extra when given), then the MainActivity
 * it hands over to. The keyguard counts as locked: Robolectric answers a dismiss request on an unlocked one with
 * an error callback, which the app passes as null.
 */
fun launchApp(fragment: String? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    lockKeyguard()
    val intent = Intent(app, LaunchActivity::class.java)
    fragment?.let { intent.putExtra("fragment", it) }
    val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    var next: Intent? = null
    waitFor {
        next = shadowOf(launch).nextStartedActivity
        next != null
    }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Robolectric answers a keyguard dismiss request with the app's null callback unless the keyguard is locked. */
fun lockKeyguard() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java))
    .setKeyguardLocked(true)

/** The fragment the main screen's navigation host shows now; null until MainActivity has set its graph. */
val MainActivity.shownFragment: Fragment?
    get() {
        val host = supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.fragments.lastOrNull()
    }
