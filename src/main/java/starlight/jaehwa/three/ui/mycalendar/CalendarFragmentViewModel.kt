/*
 * Backs a month calendar screen for one medicine. It loads the medicine's name and, for the shown
 * month, four lists of dose timestamps (morning, noon, evening, other) from the DAO. It then turns
 * the month into a grid list of CalendarInfo cells that the UI observes through LiveData. The
 * first load and every month change run through launchInTurn, which holds calendarMutex on
 * Dispatchers.Default. Inside each turn, the dose lists are refreshed for the month before
 * checkTakeDate marks each day, and results are set on Dispatchers.Main. All coroutines belong to
 * viewModelJob and stop in onCleared.
 */
package starlight.jaehwa.three.ui.mycalendar

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.utils.CalendarInfo
import starlight.jaehwa.three.utils.convertLongToYearAndMonthString
import starlight.jaehwa.three.utils.languageCode
import starlight.jaehwa.three.utils.languageList
import starlight.jaehwa.three.utils.rtlLanguageList

/**
 * The init block starts two loads at once, so the name and the first month's grid may arrive in
 * either order.
 */
class CalendarFragmentViewModel(
    dataSource: MedicineDatabaseDao,
    application: Application,
    id: Long
) : AndroidViewModel(application) {

    private val database = dataSource

    /**
     * Passed to every DAO query in this class.
     */
    private val medicineId = id

    /**
     * Parent of every coroutine in uiScope, so cancelling it in onCleared stops pending loads and
     * turns still waiting on calendarMutex.
     */
    private var viewModelJob = Job()

    /**
     * Defaults to the main thread, where LiveData values may be set directly; heavier work
     * switches to Default or IO inside each launch.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val yearAndMonth: LiveData<String>
        get() = _yearAndMonth

    val calendarList: LiveData<List<CalendarInfo>>
        get() = _calendarList

    val medicineName: LiveData<String>
        get() = _medicineName

    val settingTimeMill: LiveData<Long>
        get() = _settingTimeMill

    /**
     * Timestamps of the shown month's doses, one list per time slot; replaced by a month load and
     * read by checkTakeDate in the same turn.
     */
    private var morningTime: List<Long> = emptyList()

    private var noonTime: List<Long> = emptyList()

    private var eveningTime: List<Long> = emptyList()

    private var etcTime: List<Long> = emptyList()

    private val _yearAndMonth = MutableLiveData<String>()

    private val _calendarList = MutableLiveData<List<CalendarInfo>>()

    private val _medicineName = MutableLiveData<String>()

    private val _settingTimeMill = MutableLiveData<Long>()

    /**
     * The single Calendar that every month path moves; it keeps the shown month between calls, so
     * beforeCalendar and nextCalendar step from wherever the last turn left it. java.util.Calendar
     * is not thread-safe, which is why it is touched only inside a turn or a job the turn joins.
     */
    private val calendar = Calendar.getInstance()

    /**
     * The month moves and the first load take turns, so two of them never move calendar or the
     * dose lists at once.
     */
    private val calendarMutex = Mutex()

    private fun launchInTurn(block: suspend CoroutineScope.() -> Unit) =
        uiScope.launch(Dispatchers.Default) { calendarMutex.withLock { block() } }

    /**
     * Placeholder values give observers non-null data before the loads finish.
     */
    init {
        _medicineName.value = ""
        _yearAndMonth.value = ""
        _settingTimeMill.value = 0L
        getMedicineInfo()
        getInitCalendar()
    }

    /**
     * Switches to the main thread through uiScope before setting, so callers on any thread can use
     * it; the value is only stored and published here.
     */
    fun setSettingTimeMill(time: Long) {
        uiScope.launch {
            _settingTimeMill.value = time
        }
    }

    /**
     * newMonth is 1-based: MONTH is set to newMonth - 1, and checkTakeDate compares against MONTH
     * + 1. The time fields are not zeroed here because updateCalendarState resets them.
     */
    fun travelCalendar(newYear: Int, newMonth: Int) {
        launchInTurn {
            calendar[YEAR] = newYear
            calendar[DAY_OF_MONTH] = 1
            calendar[MONTH] = newMonth - 1
            // Fills the dose lists for this month and leaves calendar on its first day, so
            // DAY_OF_WEEK below is the weekday of day 1.
            updateCalendarState(calendar.timeInMillis)
            val curTimeInMillis = calendar.timeInMillis
            val maxDate = calendar.getActualMaximum(DAY_OF_MONTH)
            // Number of blank cells before the first day, depending on where the week starts
            val weekDate =
                when {
                    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. For a month starting on
                    // Wednesday (4), the first branch gives 2 blanks (Monday-first week), the
                    // second gives 4 (Saturday-first), and the last gives 3 (Sunday-first).
                    languageCode in languageList -> if (calendar[DAY_OF_WEEK] == 1) 6 else calendar[DAY_OF_WEEK] - 2
                    languageCode in rtlLanguageList -> if (calendar[DAY_OF_WEEK] == 7) 0 else calendar[DAY_OF_WEEK]
                    else -> if (calendar[DAY_OF_WEEK] - 1 >= 0) calendar[DAY_OF_WEEK] - 1 else 0
                }
            val curYear = calendar[YEAR]
            // Grid length is blanks plus days; for example, a 30-day month with 3 blanks gives 33
            // cells.
            val dateList = mutableListOf<CalendarInfo>()
            for (i in 0 until weekDate) {
                dateList.add(CalendarInfo())
            }
            for (i in 1..maxDate) {
                dateList.add(checkTakeDate(curYear, newMonth, i))
            }
            // Title and grid are set together on the main thread, so the header and cells change
            // to the new month in the same step.
            withContext(Dispatchers.Main) {
                _yearAndMonth.value = convertLongToYearAndMonthString(curTimeInMillis)
                _calendarList.value = dateList
            }
        }
    }

    /**
     * Steps back one month from wherever calendar was left. add pins the day to the shorter month
     * (March 31 becomes the last day of February) before day 1 is set, so no month is skipped.
     */
    fun beforeCalendar() {
        launchInTurn {
            calendar[HOUR_OF_DAY] = 0
            calendar[MINUTE] = 0
            calendar[SECOND] = 0
            calendar.add(MONTH, -1)
            calendar[DAY_OF_MONTH] = 1
            updateCalendarState(calendar.timeInMillis)
            val curTimeInMillis = calendar.timeInMillis
            val maxDate = calendar.getActualMaximum(DAY_OF_MONTH)
            val weekDate =
                when {
                    languageCode in languageList -> if (calendar[DAY_OF_WEEK] == 1) 6 else calendar[DAY_OF_WEEK] - 2
                    languageCode in rtlLanguageList -> if (calendar[DAY_OF_WEEK] == 7) 0 else calendar[DAY_OF_WEEK]
                    else -> if (calendar[DAY_OF_WEEK] - 1 >= 0) calendar[DAY_OF_WEEK] - 1 else 0
                }
            // Month and year are read back from calendar because add can cross a year: going back
            // from January gives December of the previous year.
            val curMonth = calendar[MONTH] + 1
            val curYear = calendar[YEAR]
            val dateList = mutableListOf<CalendarInfo>()
            for (i in 0 until weekDate) {
                dateList.add(CalendarInfo())
            }
            for (i in 1..maxDate) {
                dateList.add(checkTakeDate(curYear, curMonth, i))
            }
            withContext(Dispatchers.Main) {
                _yearAndMonth.value = convertLongToYearAndMonthString(curTimeInMillis)
                _calendarList.value = dateList
            }
        }
    }

    /**
     * Moves to day 1 first, then forward one month; going past December rolls YEAR over, which
     * curYear picks up below.
     */
    fun nextCalendar() {
        launchInTurn {
            calendar[HOUR_OF_DAY] = 0
            calendar[MINUTE] = 0
            calendar[SECOND] = 0
            calendar[DAY_OF_MONTH] = 1
            calendar.add(MONTH, 1)
            updateCalendarState(calendar.timeInMillis)
            val curTimeInMillis = calendar.timeInMillis
            val maxDate = calendar.getActualMaximum(DAY_OF_MONTH)
            val weekDate =
                when {
                    languageCode in languageList -> if (calendar[DAY_OF_WEEK] == 1) 6 else calendar[DAY_OF_WEEK] - 2
                    languageCode in rtlLanguageList -> if (calendar[DAY_OF_WEEK] == 7) 0 else calendar[DAY_OF_WEEK]
                    else -> if (calendar[DAY_OF_WEEK] - 1 >= 0) calendar[DAY_OF_WEEK] - 1 else 0
                }
            val curMonth = calendar[MONTH] + 1
            val curYear = calendar[YEAR]
            val dateList = mutableListOf<CalendarInfo>()
            for (i in 0 until weekDate) {
                dateList.add(CalendarInfo())
            }
            for (i in 1..maxDate) {
                dateList.add(checkTakeDate(curYear, curMonth, i))
            }
            withContext(Dispatchers.Main) {
                _yearAndMonth.value = convertLongToYearAndMonthString(curTimeInMillis)
                _calendarList.value = dateList
            }
        }
    }

    /**
     * Runs on the main thread and outside calendarMutex, so it can finish before or after the
     * first month load; a null row keeps the empty name set in init.
     */
    private fun getMedicineInfo() {
        uiScope.launch {
            val medicineInfo = getMedicineInfoFromDatabase()
            if (medicineInfo != null) {
                _medicineName.value = medicineInfo.medicineName
            }
        }
    }

    private suspend fun getMedicineInfoFromDatabase(): MedicineInfo? {
        return withContext(Dispatchers.IO) {
            database.getMedicineWithId(medicineId)
        }
    }

    /**
     * First load: queries the current month's doses from day 1 at 00:00:00 to the last day at
     * 23:59:59, picks the time to show, and joins makeCalendar so the turn holds the mutex until
     * the grid is published.
     */
    private fun getInitCalendar() {
        launchInTurn {
            val firstPosList = mutableListOf<Long>()
            val medicineCalendarList = mutableListOf<List<Long>>()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[HOUR_OF_DAY] = 0
            calendar[MINUTE] = 0
            calendar[SECOND] = 0
            calendar[DAY_OF_MONTH] = 1
            val firstDate = calendar.timeInMillis
            val maxDate = calendar.timeInMillis
            calendar[DAY_OF_MONTH] = calendar.getActualMaximum(DAY_OF_MONTH)
            calendar[HOUR_OF_DAY] = 23
            calendar[MINUTE] = 59
            calendar[SECOND] = 59
            val lastDate = calendar.timeInMillis
            val morningList = getMorningDates(firstDate, lastDate)
            val noonList = getNoonDates(firstDate, lastDate)
            val eveningList = getEveningDates(firstDate, lastDate)
            val etcList = getEtcDates(firstDate, lastDate)
            // first() throws on an empty list, so each empty slot is recorded as -1L; firstPosList
            // always ends with four entries in morning, noon, evening, other order.
            try {
                firstPosList.add(morningList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            try {
                firstPosList.add(noonList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            try {
                firstPosList.add(eveningList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            try {
                firstPosList.add(etcList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            medicineCalendarList.add(morningList)
            medicineCalendarList.add(noonList)
            medicineCalendarList.add(eveningList)
            medicineCalendarList.add(etcList)
            // Falls back to the current time when no dose is recorded this month
            val maxNum = firstPosList.maxOrNull()!!
            // Picks the slot whose first timestamp is largest. Example: [-1, 500, -1, 300] gives
            // maxNum 500, index 1 and curTime 500, while [-1, -1, -1, -1] gives maxNum -1 and
            // curTime now. maxOrNull cannot be null here because the list always has four entries.
            val maxIndex = if (maxNum == -1L) -1 else firstPosList.indexOf(maxNum)
            val curTime = if (maxIndex == -1) System.currentTimeMillis() else firstPosList[maxIndex]
            // These must be set before makeCalendar runs, because checkTakeDate reads these fields
            // to mark each day.
            morningTime = medicineCalendarList[0]
            noonTime = medicineCalendarList[1]
            eveningTime = medicineCalendarList[2]
            etcTime = medicineCalendarList[3]
            withContext(Dispatchers.Main) {
                _yearAndMonth.value = convertLongToYearAndMonthString(curTime)
            }
            // join keeps this block, and so calendarMutex, busy until makeCalendar has finished
            // with calendar; without it, a month move could change calendar while the grid is
            // being built.
            makeCalendar(curTime).join()
        }
    }

    /**
     * Called only from inside a turn. Milliseconds are not cleared, so both ends of the query
     * range keep the millisecond of the incoming time.
     */
    private suspend fun updateCalendarState(time: Long) {
        withContext(Dispatchers.Default) {
            val firstPosList = mutableListOf<Long>()
            val medicineCalendarList = mutableListOf<List<Long>>()
            calendar.timeInMillis = time
            calendar[HOUR_OF_DAY] = 0
            calendar[MINUTE] = 0
            calendar[SECOND] = 0
            calendar[DAY_OF_MONTH] = 1
            val minDate = calendar.timeInMillis
            val maxDate = calendar.timeInMillis
            calendar[DAY_OF_MONTH] = calendar.getActualMaximum(DAY_OF_MONTH)
            calendar[HOUR_OF_DAY] = 23
            calendar[MINUTE] = 59
            calendar[SECOND] = 59
            val lastDate = calendar.timeInMillis
            // Resetting to day 1, with the time still at 23:59:59, is what callers rely on when
            // they read DAY_OF_WEEK and timeInMillis right after this returns.
            calendar[DAY_OF_MONTH] = 1
            val morningList = getMorningDates(minDate, lastDate)
            val noonList = getNoonDates(minDate, lastDate)
            val eveningList = getEveningDates(minDate, lastDate)
            val etcList = getEtcDates(minDate, lastDate)
            try {
                firstPosList.add(morningList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            try {
                firstPosList.add(noonList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            try {
                firstPosList.add(eveningList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            try {
                firstPosList.add(etcList.first())
            } catch (e: Exception) {
                firstPosList.add(-1L)
            }
            medicineCalendarList.add(morningList)
            medicineCalendarList.add(noonList)
            medicineCalendarList.add(eveningList)
            medicineCalendarList.add(etcList)
            // Replacing these four lists and moving calendar are what callers use from this call;
            // checkTakeDate reads the lists next.
            morningTime = medicineCalendarList[0]
            noonTime = medicineCalendarList[1]
            eveningTime = medicineCalendarList[2]
            etcTime = medicineCalendarList[3]
        }
    }

    /**
     * Only the day list is published here; the caller sets yearAndMonth and waits for the job.
     */
    private fun makeCalendar(currentTime: Long) =
        uiScope.launch(Dispatchers.Default) {
            // Touches calendar without taking calendarMutex, so it relies on the caller holding
            // the turn and joining the returned job.
            calendar.timeInMillis = currentTime
            calendar[DAY_OF_MONTH] = 1
            val maxMonthDate = calendar.timeInMillis
            val maxDate = calendar.getActualMaximum(DAY_OF_MONTH)
            val weekDate =
                when {
                    languageCode in languageList -> if (calendar[DAY_OF_WEEK] == 1) 6 else calendar[DAY_OF_WEEK] - 2
                    languageCode in rtlLanguageList -> if (calendar[DAY_OF_WEEK] == 7) 0 else calendar[DAY_OF_WEEK]
                    else -> if (calendar[DAY_OF_WEEK] - 1 >= 0) calendar[DAY_OF_WEEK] - 1 else 0
                }
            val curMonth = calendar[MONTH] + 1
            val curYear = calendar[YEAR]
            val dateList = mutableListOf<CalendarInfo>()
            for (i in 0 until weekDate) {
                dateList.add(CalendarInfo())
            }
            for (i in 1..maxDate) {
                dateList.add(checkTakeDate(curYear, curMonth, i))
            }
            withContext(Dispatchers.Main) {
                _calendarList.value = dateList
            }
        }

    /**
     * Builds one grid cell. isToday compares against the device's current date, and each slot flag
     * is set if any timestamp in that list falls on the given year, 1-based month and day in the
     * default time zone. Each call scans all four lists, so a month costs days × total timestamps
     * Calendar conversions.
     */
    private suspend fun checkTakeDate(year: Int, month: Int, day: Int): CalendarInfo {
        return withContext(Dispatchers.Default) {
            val returnCalendarInfo = CalendarInfo(month, day)
            val curCalendar = Calendar.getInstance()
            if (curCalendar[YEAR] == year && curCalendar[MONTH] + 1 == month && curCalendar[DAY_OF_MONTH] == day) {
                returnCalendarInfo.isToday = true
            }
            // -1L entries are skipped, and a flag stays true once any timestamp matches.
            for (element in morningTime) {
                if (element != -1L) {
                    val morningCal = Calendar.getInstance()
                    morningCal.timeInMillis = element
                    if (morningCal[YEAR] == year && morningCal[MONTH] + 1 == month && morningCal[DAY_OF_MONTH] == day) {
                        returnCalendarInfo.isMorning = true
                    }
                }
            }
            for (element in noonTime) {
                if (element != -1L) {
                    val noonCal = Calendar.getInstance()
                    noonCal.timeInMillis = element
                    if (noonCal[YEAR] == year && noonCal[MONTH] + 1 == month && noonCal[DAY_OF_MONTH] == day) {
                        returnCalendarInfo.isNoon = true
                    }
                }
            }
            for (element in eveningTime) {
                if (element != -1L) {
                    val eveningCal = Calendar.getInstance()
                    eveningCal.timeInMillis = element
                    if (eveningCal[YEAR] == year && eveningCal[MONTH] + 1 == month && eveningCal[DAY_OF_MONTH] == day) {
                        returnCalendarInfo.isEvening = true
                    }
                }
            }
            for (element in etcTime) {
                if (element != -1L) {
                    val etcCal = Calendar.getInstance()
                    etcCal.timeInMillis = element
                    if (etcCal[YEAR] == year && etcCal[MONTH] + 1 == month && etcCal[DAY_OF_MONTH] == day) {
                        returnCalendarInfo.isEtc = true
                    }
                }
            }
            returnCalendarInfo
        }
    }

    /**
     * The four getters differ only in the DAO query; each runs on IO with medicineId and the
     * passed range, and a failure from the DAO propagates to the calling coroutine.
     */
    private suspend fun getMorningDates(
        firstDate: Long,
        lastDate: Long
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getMorningTimeList(medicineId, firstDate, lastDate)
        }
    }

    private suspend fun getNoonDates(
        firstDate: Long,
        lastDate: Long
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getNoonTimeList(medicineId, firstDate, lastDate)
        }
    }

    private suspend fun getEveningDates(
        firstDate: Long,
        lastDate: Long
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getEveningTimeList(medicineId, firstDate, lastDate)
        }
    }

    private suspend fun getEtcDates(
        firstDate: Long,
        lastDate: Long
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getEtcTimeList(medicineId, firstDate, lastDate)
        }
    }

    /**
     * Cancelling the parent job stops every launch in uiScope, including makeCalendar jobs and
     * turns still waiting for the mutex.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
