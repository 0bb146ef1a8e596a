/*
 * Lets an activity wake the screen and appear over the lock screen, using activity methods on API
 * 27 and above and window flags below that. screenOn also asks the system to dismiss the keyguard.
 * The two off functions undo part or all of that setup.
 */
package starlight.jaehwa.three.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.view.WindowManager

fun screenOn(activity: Activity) = with(activity) {
    if (android.os.Build.VERSION.SDK_INT >= 27) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        window.addFlags(
            (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        )
    }

    // The keyguard check is separate because requestDismissKeyguard is available from API 26, one
    // level below setShowWhenLocked.
    if (android.os.Build.VERSION.SDK_INT >= 26) {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        keyguardManager.requestDismissKeyguard(this, null)
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }
}

/**
 * Reverses the wake and show-when-locked settings made by screenOn; it does nothing about keyguard
 * dismissal.
 */
fun screenOffAndDismiss(activity: Activity) = with(activity) {
    if (android.os.Build.VERSION.SDK_INT >= 27) {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    } else {
        window.clearFlags(
            (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        )
    }
}

/**
 * Only stops waking and keeping the screen on, so show-when-locked stays as it was set.
 */
fun screenOff(activity: Activity) = with(activity) {
    if (android.os.Build.VERSION.SDK_INT >= 27) {
        setTurnScreenOn(false)
    } else {
        window.clearFlags(
            (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        )
    }
}
