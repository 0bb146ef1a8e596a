/*
 * Opens the settings screen from the main activity's menu and checks that each setting is stored,
 * shown on the screen and, for alarms and night mode, applied. Alarm time and snooze length go to
 * the Today row, while switches, night mode and alarm texts go to the settings row, and the tests
 * read both back off the main thread. openSettings, loadedSettings and openAlarmTexts each wait
 * until their screen and its data are in place, so a test calls them before touching any view.
 */
package starlight.jaehwa.three.settings

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.ui.editalarmtext.EditAlarmTextFragment
import starlight.jaehwa.three.ui.editalarmtext.EditAlarmTextFragmentViewModel
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.ui.settings.SettingsFragment
import starlight.jaehwa.three.ui.settings.SettingsFragmentViewModel
import starlight.jaehwa.three.ui.translate.TranslateFragment
import starlight.jaehwa.three.utils.setAlarmNoonTime
import starlight.jaehwa.three.waitFor
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks getInstance again instead of holding one dao for the life of the
     * test object.
     */
    private val dao get() = MedicineDatabase.getInstance(app).medicineDatabaseDao

    @After
    fun tearDown() {
        // The default night mode is static in AppCompatDelegate, so without this reset the
        // MODE_NIGHT_YES set by the night-mode test would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        closeDatabase()
    }

    /**
     * Defaults to a fresh launch; passing an activity reopens settings on it after going back, as
     * the switch test does.
     */
    private fun openSettings(activity: MainActivity = launchApp()): MainActivity {
        waitFor { activity.shownFragment is MorningFragment }
        shadowOf(activity).clickMenuItem(R.id.Menu_settings)
        waitFor { (activity.shownFragment as? SettingsFragment)?.view != null }
        return activity
    }

    /** Settings' view model once its settings row has arrived (the switches and the dialog write into it). */
    private fun loadedSettings(activity: MainActivity) =
        ViewModelProvider(activity.shownFragment!!)[SettingsFragmentViewModel::class.java].also { viewModel ->
            waitFor { viewModel.currentSetting.value != null }
        }

    /**
     * Looks ids up only in the view of the fragment now shown, and shownFragment!! throws when no
     * fragment is shown.
     */
    private fun <T : View> MainActivity.view(id: Int): T = shownFragment!!.requireView().findViewById(id)

    private fun MainActivity.click(id: Int) {
        view<View>(id).performClick()
        // The condition is already true, so the call is there for the queued work waitFor lets
        // run, as noted at the counter test. This way the dialog or screen the click opens is in
        // place when the caller looks.
        waitFor { true }
    }

    @Test
    fun alarmTimeIsStoredRearmedAndShown() {
        val activity = openSettings()
        waitFor { activity.view<TextView>(R.id.textView_Settings_Morning_Time).text == "AM 8:00" }
        assertEquals(View.GONE, activity.view<View>(R.id.textView_Settings_GDPR).visibility)

        activity.click(R.id.textView_Settings_Morning_Time)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // 21:07 on the 24-hour clock, which the row shows as PM 9:07 below.
            updateTime(21, 7)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { activity.view<TextView>(R.id.textView_Settings_Morning_Time).text == "PM 9:07" }

        val stored = Calendar.getInstance().apply { timeInMillis = offMain { dao.getToday()!! }.todayMorningTime1 }
        assertEquals(21 to 7, stored[Calendar.HOUR_OF_DAY] to stored[Calendar.MINUTE])
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).requestCode == 201 }
        assertEquals(MorningAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        val trigger = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(21, 7, 0), listOf(trigger[Calendar.HOUR_OF_DAY], trigger[Calendar.MINUTE], trigger[Calendar.SECOND]))
        val now = System.currentTimeMillis()
        // The trigger must be in the future and at most a day away; at 22:00, for example, that
        // means 21:07 tomorrow, 23 h 7 min ahead.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY)
        // An interval of INTERVAL_DAY makes the alarm repeat daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
    }

    @Test
    fun snoozeLengthIsStoredAndShownThroughPlural() {
        val activity = openSettings()
        waitFor { activity.view<TextView>(R.id.textView_Noon_Interval_Time).text == "5 minutes" }

        activity.click(R.id.textView_Noon_Interval_Time)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val picker = dialog.findViewById<NumberPicker>(R.id.Interval_NumberPicker)!!
        // The picker spans 1 to 60 and opens on the stored 5.
        assertEquals(listOf(1, 60, 5), listOf(picker.minValue, picker.maxValue, picker.value))
        picker.value = 1
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The plural resource gives the singular for 1 and the plural for 5, as the two texts
        // show.
        waitFor { activity.view<TextView>(R.id.textView_Noon_Interval_Time).text == "1 minute" }
        assertEquals(1L, offMain { dao.getToday()!! }.todayNoonTime2)
    }

    @Test
    fun fullScreenSwitchIsStoredAndShownOnReopen() {
        val activity = openSettings()
        waitFor { activity.view<SwitchCompat>(R.id.Switch_Settings_Full_Evening).isChecked }
        activity.click(R.id.Switch_Settings_Full_Evening)
        waitFor { offMain { dao.getSettingsInfo()!! }.settingsFullEvening == 0 }

        activity.onBackPressed()
        openSettings(activity)
        // The untouched morning switch is still checked, while evening keeps the unchecked state
        // stored above.
        waitFor { activity.view<SwitchCompat>(R.id.Switch_Settings_Full_Morning).isChecked }
        assertEquals(false, activity.view<SwitchCompat>(R.id.Switch_Settings_Full_Evening).isChecked)
    }

    @Test
    fun nightModeIsStoredAppliedAndReappliedAtLaunch() {
        val activity = openSettings()
        // Loaded first, since the dialog writes its choice into this view model.
        loadedSettings(activity)
        activity.click(R.id.textView_Settings_Night)
        (ShadowDialog.getLatestDialog() as AlertDialog).apply {
            // Picks the third entry, position 2, which is stored as settingsNightMode 2 and
            // applied as MODE_NIGHT_YES.
            listView.performItemClick(null, 2, 2L)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { offMain { dao.getSettingsInfo()!! }.settingsNightMode == 2 }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Back to the default, so the YES seen after relaunch can only come from launch reading
        // the stored value.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val relaunched = openSettings()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // OK on the dialog as it opens keeps the stored choice it shows checked.
        val reopened = loadedSettings(relaunched)
        // Waits for the stored 2 to reach the view model before the dialog is opened from it.
        waitFor { reopened.nightMode.value == 2 }
        relaunched.click(R.id.textView_Settings_Night)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the click's work run before the mode and the row are checked.
        waitFor { true }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(2, offMain { dao.getSettingsInfo()!! }.settingsNightMode)
    }

    private fun openAlarmTexts(activity: MainActivity): EditAlarmTextFragmentViewModel {
        activity.click(R.id.textView_Settings_Notification)
        waitFor { (activity.shownFragment as? EditAlarmTextFragment)?.view != null }
        val viewModel = ViewModelProvider(activity.shownFragment!!)[EditAlarmTextFragmentViewModel::class.java]
        // Waits until the view model has the settings row before a test types into the fields.
        waitFor { viewModel.settingsInfo.value != null }
        return viewModel
    }

    @Test
    fun alarmTextsAreSavedAndBackFromSettingsLeavesIt() {
        val activity = openSettings()
        openAlarmTexts(activity)
        val texts = listOf("Vitamin D", "Iron", "Omega 3", "Night pill")
        listOf(R.id.textInputMorningText, R.id.textInputNoonText, R.id.textInputEveningText, R.id.textInputEtcText)
            .zip(texts).forEach { (id, text) -> activity.view<EditText>(id).setText(text) }
        assertTrue(activity.view<View>(R.id.button_AlarmEdit_Save).isEnabled)
        assertTrue(activity.view<FrameLayout>(R.id.ad_frame).getChildAt(0) is NativeAdView)
        activity.click(R.id.button_AlarmEdit_Save)

        waitFor { activity.shownFragment is SettingsFragment }
        val stored = offMain { dao.getSettingsInfo()!! }
        assertEquals(texts, listOf(stored.settingsMorningText, stored.settingsNoonText, stored.settingsEveningText, stored.settingsEtcText))
        activity.onBackPressed()
        // Going back from settings must lead to the morning screen, not to the alarm-text screen
        // visited before.
        waitFor { activity.shownFragment !is SettingsFragment }
        assertTrue(activity.shownFragment is MorningFragment)
    }

    @Test
    fun aTextPastTheCounterLimitTurnsSaveOffUntilItFits() {
        val activity = openSettings()
        openAlarmTexts(activity)
        val evening = activity.view<EditText>(R.id.textInputEveningText)
        // 151 characters is one past the limit: 150 fits and enables save again, while 151 turns
        // it off.
        evening.setText("x".repeat(151))
        assertFalse(activity.view<View>(R.id.button_AlarmEdit_Save).isEnabled)
        evening.setText("x".repeat(150))
        // waitFor also lets the relayout the text asked for run, so no traversal is left pending.
        waitFor { activity.view<View>(R.id.button_AlarmEdit_Save).isEnabled }
    }

    @Test
    fun cancelLeavesAlarmTextsUnchanged() {
        val activity = openSettings()
        openAlarmTexts(activity)
        activity.view<EditText>(R.id.textInputNoonText).setText("Changed")
        activity.click(R.id.button_AlarmEdit_Cancel)

        waitFor { activity.shownFragment is SettingsFragment }
        // Cancel writes nothing, so the stored noon text is still what it was before the edit.
        assertEquals("", offMain { dao.getSettingsInfo()!! }.settingsNoonText)
    }

    @Test
    fun translationScreenOpensAndGoesBack() {
        val activity = openSettings()
        activity.click(R.id.settings_TextView_Translation)
        waitFor { (activity.shownFragment as? TranslateFragment)?.view != null }
        activity.click(R.id.imageView_AlarmEdit_back)
        waitFor { activity.shownFragment is SettingsFragment }
    }

    @Test
    fun alarmRowUsesNoonAndMidnightLabels() {
        val row = TextView(app)
        fun at(hour: Int, minute: Int) =
            Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.timeInMillis
        row.setAlarmNoonTime(Today(todayNoonTime1 = at(12, 30)))
        // Hour 12 takes the Noon label and hour 0 the Midnight label, and both show 12 on the
        // clock.
        assertEquals("Noon 12:30", row.text)
        row.setAlarmNoonTime(Today(todayNoonTime1 = at(0, 5)))
        assertEquals("Midnight 12:05", row.text)
    }
}
