/*
 * Checks the five daily alarms: four slot receivers plus NextDayAlarmReceiver, the rollover.
 * assertArmedAfter sends a system broadcast, waits for five scheduled alarms, and checks each
 * one's type, daily interval, request code, clock time and that it falls within the next 24 hours.
 * The rollover tests check that taken flags are cleared only when the stored day differs from
 * today.
 */
package starlight.jaehwa.three.alarm

import android.app.AlarmManager
import android.content.Intent
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.dao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.receiver.EtcAlarmReceiver
import starlight.jaehwa.three.receiver.EveningAlarmReceiver
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.receiver.NextDayAlarmReceiver
import starlight.jaehwa.three.receiver.NoonAlarmReceiver
import starlight.jaehwa.three.utils.convertLongToDateString
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class RearmTest {
    @After
    fun tearDown() = closeDatabase()

    /**
     * The order pairs each receiver with request codes 201–204 and 206 and with the expected times
     * list.
     */
    private val receivers = listOf(MorningAlarmReceiver::class.java, NoonAlarmReceiver::class.java,
            EveningAlarmReceiver::class.java, EtcAlarmReceiver::class.java, NextDayAlarmReceiver::class.java)

    /**
     * Builds a time three days in the past with the current seconds. For example, at(7, 45) gives
     * 07:45 three days ago. Only the hour and minute can then carry over into an alarm that must
     * lie in the future.
     */
    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply {
        add(Calendar.DATE, -3)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    /** Sends [action] as the system does and checks each daily alarm's request code and next "HH:mm" within a day. */
    private fun assertArmedAfter(action: String, times: List<String>) {
        app.sendBroadcast(Intent(action))
        // The check waits until all five alarms exist, since the receivers arm them
        // asynchronously.
        waitFor { alarms.size == 5 }
        val now = System.currentTimeMillis()
        for ((i, receiver) in receivers.withIndex()) {
            val alarm = alarmsOf(receiver).single()
            val next = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
            assertEquals(listOf(201, 202, 203, 204, 206)[i], shadowOf(alarm.operation).requestCode)
            assertEquals(times[i], "%02d:%02d".format(next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE)))
            // The trigger must be strictly after now and at most one day ahead, so a stored past
            // time has been moved forward.
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY)
        }
        // The slot receivers keep the broadcast open until their database work is done.
        val slotReceivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filter { it.javaClass in receivers.take(4) }
        // Exactly one registered instance of each of the four slot receiver classes is expected.
        assertEquals(4, slotReceivers.map { it.javaClass }.distinct().size)
        slotReceivers.forEach { assertTrue(shadowOf(it).wentAsync()) }
    }

    @Test
    fun afterBootTheFiveDailyAlarmsAreArmedAtTheStoredTimes() {
        offMain { dao.insertTodayInfo(Today(todayMorningTime1 = at(7, 45), todayNoonTime1 = at(12, 10),
                todayEveningTime1 = at(18, 20), todayEtcTime1 = at(23, 55))) }
        // The rollover is always expected at 00:15, independent of the stored slot times.
        assertArmedAfter(Intent.ACTION_BOOT_COMPLETED, listOf("07:45", "12:10", "18:20", "23:55", "00:15"))
    }

    @Test
    fun anAppUpdateWithNoStoredTimesArmsTheDefaultTimes() =
            assertArmedAfter(Intent.ACTION_MY_PACKAGE_REPLACED, listOf("08:00", "13:00", "19:30", "22:00", "00:15"))

    /**
     * Four flags per medicine, flattened in row order. Two medicines give eight values.
     */
    private fun takenFlags() = offMain { dao.getAllMedicineInfo() }
            .flatMap { listOf(it.medicineTakenMorning, it.medicineTakenNoon, it.medicineTakenEvening, it.medicineTakenEtc) }

    private val allTaken = MedicineInfo(medicineTakenMorning = 1, medicineTakenNoon = 1, medicineTakenEvening = 1,
            medicineTakenEtc = 1)

    @Test
    fun theRolloverAlarmClearsTheTicksOnANewDay() {
        launchApp()
        waitFor { offMain { dao.getToday() } != null }
        addMedicines(allTaken.copy(), allTaken.copy())
        // Moving the stored day back by one day makes the rollover see a new day.
        offMain { dao.updateTodayInfo(dao.getToday()!!.apply { todayTime -= AlarmManager.INTERVAL_DAY }) }
        alarmsOf(NextDayAlarmReceiver::class.java).single().operation!!.send()
        // All eight flags of the two medicines must drop to 0.
        waitFor { takenFlags() == List(8) { 0 } }
        waitFor { offMain { convertLongToDateString(dao.getToday()!!.todayTime) } == convertLongToDateString(System.currentTimeMillis()) }
    }

    @Test
    fun theFirstRolloverRecordsTheDayAndTheSameDayKeepsTheTicks() {
        addMedicines(allTaken.copy())
        repeat(2) {
            app.sendBroadcast(Intent(app, NextDayAlarmReceiver::class.java))
            // Drains the receiver's asynchronous work so the assertion sees its result.
            settle()
            assertEquals(List(4) { 1 }, takenFlags())
        }
        assertEquals(convertLongToDateString(System.currentTimeMillis()), convertLongToDateString(offMain { dao.getToday() }!!.todayTime))
    }
}
