/*
 * Shared Robolectric helpers for the alarm tests. They read the shadow AlarmManager's scheduled
 * alarms, match each alarm to a receiver class through the component of its PendingIntent, look up
 * posted notifications by id, and drain the work that broadcast receivers start.
 */
package starlight.jaehwa.three.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A getter, so every access fetches the current test application.
 */
internal val app: Application get() = RuntimeEnvironment.getApplication()
/**
 * Also a getter, so each access reads the schedule as it stands at that moment.
 */
internal val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

/** The class name of the component a PendingIntent reaches. */
internal fun target(pendingIntent: PendingIntent): String = shadowOf(pendingIntent).savedIntent.component!!.className

/** The alarms scheduled for [receiver]. */
internal fun alarmsOf(receiver: Class<*>) = alarms.filter { it.operation?.let(::target) == receiver.name }

/**
 * Null when no notification with this id is currently posted, which is how the tests detect a
 * cancelled notification.
 */
internal fun posted(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

/** Delivers pending broadcasts, then waits for the work every receiver launched on its own scope. */
internal fun settle() {
    // Idling the main looper first runs the queued onReceive calls, so the coroutines they launch
    // exist before they are joined.
    shadowOf(Looper.getMainLooper()).idle()
    // Receivers with no field named receiverScope are skipped by return@forEach.
    shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.forEach { receiver ->
        val field = receiver.javaClass.declaredFields.firstOrNull { it.name == "receiverScope" } ?: return@forEach
        field.isAccessible = true
        // Only the children present at this moment are joined, and the !! throws if the scope's
        // context holds no Job.
        runBlocking { (field.get(receiver) as CoroutineScope).coroutineContext[Job]!!.children.toList().joinAll() }
    }
}
