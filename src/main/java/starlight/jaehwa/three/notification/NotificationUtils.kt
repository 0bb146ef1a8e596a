/*
 * Posts one of four alarm-style reminders (morning, noon, evening, etc.) through the system
 * NotificationManager. Each function builds its notification the same way and differs only in
 * title string, snooze receiver, full-screen activity and navigation destination. It wires in
 * three PendingIntents: a one-shot broadcast for the Snooze action, a broadcast to DismissReceiver
 * when the notification is deleted, and, chosen by isFullScreen, either a full-screen activity or
 * a deep link into MainActivity. Morning and etc are plain functions that take the manager as an
 * argument, while noon and evening are extensions on NotificationManager, so callers invoke them
 * differently.
 */
package starlight.jaehwa.three.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.receiver.DismissReceiver
import starlight.jaehwa.three.receiver.SnoozeEtcReceiver
import starlight.jaehwa.three.receiver.SnoozeEveningReceiver
import starlight.jaehwa.three.receiver.SnoozeMorningReceiver
import starlight.jaehwa.three.receiver.SnoozeNoonReceiver
import starlight.jaehwa.three.ui.fullscreen.FullScreenEtcActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenEveningActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenMorningActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenNoonActivity
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

// Notification ids, one per time slot
const val MORNING_ID = 1
const val NOON_ID = 2
const val EVENING_ID = 3
const val ETC_ID = 4

/**
 * The function returns Unit: with makes notify resolve against notificationManager, and notify is
 * the block's last expression.
 */
fun sendMorningNotification(notificationManager: NotificationManager, message: String, applicationContext: Context, isFullScreen: Boolean) = with(notificationManager) {
    val snoozeIntent1 = Intent(applicationContext, SnoozeMorningReceiver::class.java)
    // FLAG_ONE_SHOT lets this broadcast fire once; because each slot has its own receiver and
    // request code, snoozing morning does not use up another slot's snooze action.
    val snoozePendingIntent1 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.SNOOZE_MORNING_CODE, snoozeIntent1, PendingIntent.FLAG_ONE_SHOT)

    val deleteIntent1 = Intent(applicationContext, DismissReceiver::class.java)
    // All four slots use the same receiver and request code 401. They therefore share one dismiss
    // PendingIntent, which is not one-shot, so it still works for the others after one is dismissed.
    val deletePendingIntent1 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.DISMISS_CODE, deleteIntent1, PendingIntent.FLAG_UPDATE_CURRENT)

    val fullScreenMorningIntent = Intent(applicationContext, FullScreenMorningActivity::class.java)
    // All four full-screen PendingIntents use request code 0 with FLAG_UPDATE_CURRENT, but they
    // target different activity classes, so the system keeps them apart and one slot's update does
    // not overwrite another's.
    val morningPendingIntent = PendingIntent.getActivity(applicationContext, 0, fullScreenMorningIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    // Opens MainActivity with morningFragment as the destination of main_navigation; this is used
    // only when isFullScreen is false.
    val refreshMorningPendingIntent = NavDeepLinkBuilder(applicationContext)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.main_navigation)
        .setDestination(R.id.morningFragment)
        .createPendingIntent()

    // The channel id is the app_name string, so on Android 8.0 and later a channel registered
    // under that same id must exist for this notification to appear.
    val builderMorning:NotificationCompat.Builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.app_name))

    builderMorning.setSmallIcon(R.drawable.ic_notify_medicine_icon)
        .setContentTitle(applicationContext.getString(R.string.bottom_morning))
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .addAction(R.drawable.ic_notify_medicine_icon, applicationContext.getString(R.string.Snooze), snoozePendingIntent1)


    // Only one of the two intents is attached: with isFullScreen the notification launches
    // FullScreenMorningActivity, otherwise tapping it follows the deep link and setAutoCancel
    // removes it.
    if (isFullScreen){
        builderMorning.setFullScreenIntent(morningPendingIntent, true)   //밑에 pendingIntent대신
    }
    else{
        builderMorning.setContentIntent(refreshMorningPendingIntent)
    }
    // The delete intent is set in both modes, so a user clearing the notification reaches
    // DismissReceiver whatever isFullScreen was.
    builderMorning.setDeleteIntent(deletePendingIntent1)

    // MORNING_ID is 1; posting again with the same id replaces a morning notification still on
    // screen rather than adding a second one.
    notify(MORNING_ID, builderMorning.build())
}

/**
 * Follows the same steps as the morning version with the noon receiver, activity, fragment and
 * NOON_ID (2); as an extension function, notify is called on this manager.
 */
fun NotificationManager.sendNoonNotification(message: String, applicationContext: Context, isFullScreen: Boolean){
    val snoozeIntent2 = Intent(applicationContext, SnoozeNoonReceiver::class.java)
    val snoozePendingIntent2 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.SNOOZE_NOON_CODE, snoozeIntent2, PendingIntent.FLAG_ONE_SHOT)

    val deleteIntent2 = Intent(applicationContext, DismissReceiver::class.java)
    val deletePendingIntent2 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.DISMISS_CODE, deleteIntent2, PendingIntent.FLAG_UPDATE_CURRENT)

    val refreshNoonPendingIntent = NavDeepLinkBuilder(applicationContext)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.main_navigation)
        .setDestination(R.id.noonFragment)
        .createPendingIntent()

    val fullScreenNoonIntent = Intent(applicationContext, FullScreenNoonActivity::class.java)
    val noonPendingIntent = PendingIntent.getActivity(applicationContext, 0, fullScreenNoonIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    val builderNoon:NotificationCompat.Builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.app_name))

    builderNoon.setSmallIcon(R.drawable.ic_notify_medicine_icon)
        .setContentTitle(applicationContext.getString(R.string.bottom_noon))
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))


    if (isFullScreen){
        builderNoon.setFullScreenIntent(noonPendingIntent, true)
    }
    else{
        builderNoon.setContentIntent(refreshNoonPendingIntent)
    }

    // Unlike the morning version, the Snooze action is added after the content or full-screen
    // intent; the builder ends with the same single action either way.
    builderNoon.addAction(R.drawable.ic_notify_medicine_icon, applicationContext.getString(R.string.Snooze), snoozePendingIntent2)
    builderNoon.setDeleteIntent(deletePendingIntent2)

    notify(NOON_ID, builderNoon.build())
}

/**
 * This is the evening counterpart, posted under EVENING_ID (3), with SNOOZE_EVENING_CODE keeping
 * its snooze broadcast separate from the other slots.
 */
fun NotificationManager.sendEveningNotification(message: String, applicationContext: Context, isFullScreen: Boolean){
    val snoozeIntent3 = Intent(applicationContext, SnoozeEveningReceiver::class.java)
    val snoozePendingIntent3 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.SNOOZE_EVENING_CODE, snoozeIntent3, PendingIntent.FLAG_ONE_SHOT)

    val deleteIntent3 = Intent(applicationContext, DismissReceiver::class.java)
    val deletePendingIntent3 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.DISMISS_CODE, deleteIntent3, PendingIntent.FLAG_UPDATE_CURRENT)

    val fullScreenEveningIntent = Intent(applicationContext, FullScreenEveningActivity::class.java)
    val eveningPendingIntent = PendingIntent.getActivity(applicationContext, 0, fullScreenEveningIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    val refreshEveningPendingIntent = NavDeepLinkBuilder(applicationContext)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.main_navigation)
        .setDestination(R.id.eveningFragment)
        .createPendingIntent()

    val builderEvening:NotificationCompat.Builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.app_name))

    builderEvening.setSmallIcon(R.drawable.ic_notify_medicine_icon)
        .setContentTitle(applicationContext.getString(R.string.bottom_evening))
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))


    if (isFullScreen){
        builderEvening.setFullScreenIntent(eveningPendingIntent, true)
    }
    else{
        builderEvening.setContentIntent(refreshEveningPendingIntent)
    }

    builderEvening.addAction(R.drawable.ic_notify_medicine_icon, applicationContext.getString(R.string.Snooze), snoozePendingIntent3)
    builderEvening.setDeleteIntent(deletePendingIntent3)

    notify(EVENING_ID, builderEvening.build())
}

/**
 * Like sendMorningNotification, this function takes the manager as a parameter and uses with, so
 * callers pass the manager explicitly.
 */
fun sendEtcNotification(notificationManager: NotificationManager, message: String, applicationContext: Context, isFullScreen: Boolean) = with(notificationManager) {
    val snoozeIntent4 = Intent(applicationContext, SnoozeEtcReceiver::class.java)
    val snoozePendingIntent4 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.SNOOZE_ETC_CODE, snoozeIntent4, PendingIntent.FLAG_ONE_SHOT)

    val deleteIntent4 = Intent(applicationContext, DismissReceiver::class.java)
    val deletePendingIntent4 = PendingIntent.getBroadcast(applicationContext, LaunchActivityViewModel.DISMISS_CODE, deleteIntent4, PendingIntent.FLAG_UPDATE_CURRENT)

    val fullScreenEtcIntent = Intent(applicationContext, FullScreenEtcActivity::class.java)
    val etcPendingIntent = PendingIntent.getActivity(applicationContext, 0, fullScreenEtcIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    val refreshEtcPendingIntent = NavDeepLinkBuilder(applicationContext)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.main_navigation)
        .setDestination(R.id.etcFragment)
        .createPendingIntent()

    val builderEtc:NotificationCompat.Builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.app_name))

    builderEtc.setSmallIcon(R.drawable.ic_notify_medicine_icon)
        .setContentTitle(applicationContext.getString(R.string.bottom_etc))
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))



    // With isFullScreen the notification opens FullScreenEtcActivity; without it, the notification
    // opens the etcFragment deep link.
    if (isFullScreen){
        builderEtc.setFullScreenIntent(etcPendingIntent, true)
    }
    else{
        builderEtc.setContentIntent(refreshEtcPendingIntent)
    }

    builderEtc.addAction(R.drawable.ic_notify_medicine_icon, applicationContext.getString(R.string.Snooze), snoozePendingIntent4)
    builderEtc.setDeleteIntent(deletePendingIntent4)

    // Because ETC_ID (4) differs from the other three ids, an etc reminder can show alongside the
    // morning, noon and evening ones.
    notify(ETC_ID, builderEtc.build())
}
