/*
 * Builds a week-by-week medication calendar for one month and publishes it through LiveData.
 * initCalendar lays the month out as a grid of CalendarWeekInfo cells and keeps that grid in
 * monthCalendar. For each medicine it then cuts out one week, queries four lists of intake times
 * for that week's time range on the IO dispatcher, and passes them to checkTakenDate. nextWeek and
 * beforeWeek repeat the same per-medicine pass for the week that their Main-thread helpers select.
 * Results are set on Main as medicineName and weekCalendar, followed by isDone, and all of this
 * work runs in uiScope, which onCleared cancels.
 */
package starlight.jaehwa.three.ui.weekcalendar

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.utils.CalendarWeekInfo
import starlight.jaehwa.three.utils.languageCode
import starlight.jaehwa.three.utils.languageList
import starlight.jaehwa.three.utils.rtlLanguageList

/**
 * Keeps the DAO for its whole lifetime, and every database read goes through the four get...Dates
 * helpers, which switch to Dispatchers.IO.
 */
class WeekCalendarFragmentViewModel(dataSource: MedicineDatabaseDao) : ViewModel() {

    val database = dataSource
    /**
     * uiScope defaults to Main, but each launch below overrides it with Dispatchers.Default. Every
     * one of those coroutines is a child of viewModelJob, so cancelling the job stops any build
     * still running.
     */
    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    /**
     * nextWeek and beforeWeek read the current value of this LiveData with !!, so a null value
     * throws inside their try and is only logged.
     */
    val allMedicineInfo = database.getAllMedicineInfoWithOutArchiveLiveData()

    /**
     * Week number within the month that nextWeek and beforeWeek filter monthCalendar by. It is
     * seeded to 0 in init, so the !! reads never see null.
     */
    internal val _weekString = MutableLiveData<Int>()
    val weekString: LiveData<Int>
        get() = _weekString

    internal val _monthString = MutableLiveData<Int>()
    val monthString: LiveData<Int>
        get() = _monthString

    /**
     * Written only in initCalendar, where minWeek becomes 1 and maxWeek the month's week count.
     */
    var maxWeek = 0
    var minWeek = 0

    internal val _yearString = MutableLiveData<Int>()
    val yearString: LiveData<Int>
        get() = _yearString

    /**
     * Turns true only after medicineName and weekCalendar have both been set on Main, so an
     * observer reacting to it reads a matching pair. clearIsDone resets it before the next build.
     */
    private val _isDone = MutableLiveData<Boolean>()
    val isDone: LiveData<Boolean>
        get() = _isDone

    /**
     * Every cell of the month, leading blank cells first. Its entries are shared objects, so the
     * builders copy a cell before changing it.
     */
    var monthCalendar = listOf<CalendarWeekInfo>()
    /**
     * One row per medicine, each holding the cells of the chosen week as returned by
     * checkTakenDate. Row i belongs to name i of medicineName.
     */
    private val _weekCalendar = MutableLiveData<List<List<CalendarWeekInfo>>>()
    val weekCalendar: LiveData<List<List<CalendarWeekInfo>>>
        get() = _weekCalendar


    private val _medicineName = MutableLiveData<List<String>>()
    val medicineName: LiveData<List<String>>
        get() = _medicineName

    /**
     * Seeds every LiveData so that the first value an observer receives is 0, false or an empty
     * list rather than null.
     */
    init {
        _weekString.value = 0
        _monthString.value = 0
        _yearString.value = 0
        _isDone.value = false
        _weekCalendar.value = mutableListOf()
        _medicineName.value = mutableListOf()
    }


    /**
     * Builds the month from the device clock. Each medicine in list becomes one row, in the order
     * of list, and an empty list publishes two empty lists and then isDone.
     */
    fun initCalendar(list: List<MedicineInfo>) {
        uiScope.launch(Dispatchers.Default) {
            // startWeeksLikeTheLanguage is called before WEEK_OF_MONTH is read, so the week number
            // depends on the calendar as that call leaves it.
            val calendar = Calendar.getInstance()
            calendar.startWeeksLikeTheLanguage()
            val thisWeek = calendar.get(Calendar.WEEK_OF_MONTH)
            // MONTH is zero-based (0 = January); setCalendarValues stores it one-based, like
            // CalendarWeekInfo's month.
            val thisMonth = calendar.get(Calendar.MONTH)
            val thisYear = calendar.get(Calendar.YEAR)

            // Switches to Main for setCalendarValues and waits for it to return before the month
            // is built.
            withContext(Dispatchers.Main) {
                setCalendarValues(thisYear, thisMonth, thisWeek)
            }

            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            minWeek = 1
            // maxWeek is getActualMaximum(WEEK_OF_MONTH), plus one when getMaximum reports 0.
            maxWeek = if (calendar.getMaximum(Calendar.WEEK_OF_MONTH) == 0) {
                calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) + 1
            } else {
                calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
            }


            // Milliseconds are not cleared here, so each day's time keeps the current millisecond.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val currentTimeInMillis = calendar.timeInMillis

            Log.i("vous languageCode", languageCode)

            // Empty cells before the 1st so it lines up with its weekday column
            val needSpace = if (languageList.contains(languageCode)) {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). This branch lays rows out from
                // Monday, so a Sunday 1st gets 6 blanks and a Wednesday 1st (4) gets 2.
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    6
                } else {
                    calendar.get(Calendar.DAY_OF_WEEK) - 2
                }
            } else if (rtlLanguageList.contains(languageCode)) {
                // This branch starts rows on Saturday: a Saturday 1st gets 0 blanks, a Sunday 1st
                // gets 1 and a Wednesday 1st gets 4.
                if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
                    0
                } else {
                    calendar.get(Calendar.DAY_OF_WEEK)
                }
            } else {
                // Otherwise rows start on Sunday, so a Wednesday 1st gets 3 blanks and a Sunday
                // 1st gets none.
                if (calendar.get(Calendar.DAY_OF_WEEK) - 1 >= 0) {
                    calendar.get(Calendar.DAY_OF_WEEK) - 1
                } else {
                    0
                }
            }

            // Blank cells carry weekOfMonth 1, so filtering by week puts them only in the first
            // week's row.
            val baseCalendarInfo = MutableList(needSpace) {
                CalendarWeekInfo(weekOfMonth = 1)
            }

            // Adds one cell per day from 1 to maxDate, each with that day's time at 00:00:00 and
            // its month one-based.
            for (i in 1..maxDate) {
                calendar.set(Calendar.DAY_OF_MONTH, i)
                val currentTime = calendar.timeInMillis

                baseCalendarInfo.add(
                    CalendarWeekInfo(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.DAY_OF_WEEK),
                        calendar.get(Calendar.WEEK_OF_MONTH),
                        calendar.timeInMillis
                    )
                )
            }
            // monthCalendar is built here for the current month; getNewCalendar rebuilds it when a
            // week move crosses into another month. nextWeek and beforeWeek filter it by week number.
            monthCalendar = baseCalendarInfo.toList()

            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            val listMedicineName = mutableListOf<String>()
            val listWeekCalendar = mutableListOf<List<CalendarWeekInfo>>()

            for (medicine in list) {
                // Cells are copied before filtering because the last cell's time is changed below.
                // Without the copy, that change would reach baseCalendarInfo and, through the
                // shared entries, monthCalendar. If no cell has thisWeek, last() throws
                // NoSuchElementException, and this coroutine has no catch.
                val localWeekCalendar =
                    baseCalendarInfo
                        .map {
                            it.copy()
                        }.filter {
                            it.weekOfMonth == thisWeek
                        }

                // Stretch the last day to its end so the query covers the whole week
                calendar.timeInMillis =
                    localWeekCalendar
                        .last()
                        .time
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                // For example, a week ending on Saturday the 11th now ends at the 11th, 23:59:59.
                // The window therefore runs from the first cell's time through the end of that
                // day.
                localWeekCalendar
                    .last()
                    .time = calendar.timeInMillis
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                // The four queries run one after another on IO, and all of them receive the same
                // medicine id and window.
                val morningDate = getMorningDates(
                    medicine.medicineId,
                    localWeekCalendar.first().time,
                    localWeekCalendar.last().time
                )

                val noonDate = getNoonDates(
                    medicine.medicineId,
                    localWeekCalendar.first().time,
                    localWeekCalendar.last().time
                )

                val eveningDate = getEveningDates(
                    medicine.medicineId,
                    localWeekCalendar.first().time,
                    localWeekCalendar.last().time
                )

                val etcDate = getEtcDates(
                    medicine.medicineId,
                    localWeekCalendar.first().time,
                    localWeekCalendar.last().time
                )

                // The name and the row are added in the same iteration, which keeps the two lists
                // index-aligned.
                listMedicineName.add(medicine.medicineName)
                listWeekCalendar.add(
                    checkTakenDate(
                        localWeekCalendar,
                        morningDate,
                        noonDate,
                        eveningDate,
                        etcDate
                    )
                )
            }
            // Both lists are set before isDone turns true, and each call waits for its Main-thread
            // assignment.
            setMedicineName(listMedicineName)
            setWeekCalendar(listWeekCalendar)
            setIsDone()
        }
    }

    /**
     * Uses withContext(Main) with setValue, so the flag is already set when this call returns.
     */
    private suspend fun setIsDone() {
        withContext(Dispatchers.Main) {
            _isDone.value = true
        }
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun clearIsDone() {
        _isDone.value = false
    }

    /**
     * Moves to the week chosen by nextWeekCalendar. The pass below reads weekString and
     * monthCalendar only after that Main-thread call has returned.
     */
    fun nextWeek() {
        uiScope.launch(Dispatchers.Default) {
            val calendar = Calendar.getInstance()

            withContext(Dispatchers.Main) {
                nextWeekCalendar(calendar)
            }

            try {
                val listMedicineName = mutableListOf<String>()
                val listWeekCalendar = mutableListOf<List<CalendarWeekInfo>>()

                // If allMedicineInfo holds nothing yet, the !! throws, and the catch logs it
                // without changing any LiveData.
                for (medicine in allMedicineInfo.value!!) {
                    val localWeekCalendar =
                        monthCalendar
                            .map {
                                it.copy()
                            }.filter {
                                it.weekOfMonth == weekString.value!!
                            }

                    // Applies the same 23:59:59 stretch as initCalendar, with calendar serving
                    // only as scratch for that arithmetic. An empty filtered week makes last()
                    // throw into the catch.
                    calendar.timeInMillis =  localWeekCalendar.last().time
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    localWeekCalendar.last().time = calendar.timeInMillis

                    val morningDate = getMorningDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    val noonDate = getNoonDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    val eveningDate = getEveningDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    val etcDate = getEtcDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    listMedicineName.add(medicine.medicineName)

                    listWeekCalendar.add(
                        checkTakenDate(
                            localWeekCalendar,
                            morningDate,
                            noonDate,
                            eveningDate,
                            etcDate
                        )
                    )
                }

            // Reached only when every medicine has been processed, so any exception leaves the
            // earlier lists and isDone unchanged.
            setMedicineName(listMedicineName)
            setWeekCalendar(listWeekCalendar)
            setIsDone()
            } catch (e : Exception) {
                Log.e("Next Error",e.toString())
            }
        }
    }

    /**
     * Mirrors nextWeek, except that moveToBeforeWeek picks the week on Main. The per-medicine pass
     * and the all-or-nothing publishing are the same.
     */
    fun beforeWeek() {
        uiScope.launch(Dispatchers.Default) {
            val calendar = Calendar.getInstance()

            withContext(Dispatchers.Main) {
                moveToBeforeWeek(calendar)
            }

            try {
                val listMedicineName = mutableListOf<String>()
                val listWeekCalendar = mutableListOf<List<CalendarWeekInfo>>()

                for (medicine in allMedicineInfo.value!!) {
                    val localWeekCalendar =
                        monthCalendar
                            .map {
                                it.copy()
                            }.filter {
                                it.weekOfMonth == weekString.value!!
                            }

                    calendar.timeInMillis = localWeekCalendar.last().time
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    localWeekCalendar.last().time = calendar.timeInMillis

                    val morningDate = getMorningDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    val noonDate = getNoonDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    val eveningDate = getEveningDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    val etcDate = getEtcDates(
                        medicine.medicineId,
                        localWeekCalendar.first().time,
                        localWeekCalendar.last().time
                    )

                    listMedicineName.add(medicine.medicineName)

                    listWeekCalendar.add(
                        checkTakenDate(
                            localWeekCalendar,
                            morningDate,
                            noonDate,
                            eveningDate,
                            etcDate
                        )
                    )
                }

            setMedicineName(listMedicineName)
            setWeekCalendar(listWeekCalendar)
            setIsDone()
            } catch (e : Exception) {
                Log.e("Before Error",e.toString())
            }
        }
    }

    /**
     * setValue must run on Main, so the assignment is made there, and the function returns only
     * after it is done.
     */
    private suspend fun setMedicineName(listMedicineName: List<String>) {
        withContext(Dispatchers.Main) {
            _medicineName.value = listMedicineName
        }
    }

    private suspend fun setWeekCalendar(listWeekCalendar: List<List<CalendarWeekInfo>>) {
        withContext(Dispatchers.Main) {
            _weekCalendar.value = listWeekCalendar
        }
    }

    /**
     * first and second are the window's start and end in epoch milliseconds. The DAO call runs on
     * Dispatchers.IO, and its result returns to the caller's dispatcher.
     */
    private suspend fun getMorningDates(medicineId: Long, first: Long, second: Long): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getMorningTimeList(
                medicineId,
                first,
                second
            )
        }
    }

    /**
     * Follows the same pattern as getMorningDates, but calls getNoonTimeList.
     */
    private suspend fun getNoonDates(medicineId: Long, first: Long, second: Long): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getNoonTimeList(
                medicineId,
                first,
                second
            )
        }
    }

    /**
     * Follows the same pattern as getMorningDates, but calls getEveningTimeList.
     */
    private suspend fun getEveningDates(medicineId: Long, first: Long, second: Long): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getEveningTimeList(
                medicineId,
                first,
                second
            )
        }
    }

    /**
     * Follows the same pattern as getMorningDates, but calls getEtcTimeList.
     */
    private suspend fun getEtcDates(medicineId: Long, first: Long, second: Long): List<Long> {
        return withContext(Dispatchers.IO) {
            database.getEtcTimeList(
                medicineId,
                first,
                second
            )
        }
    }

    /**
     * Cancelling viewModelJob cancels every coroutine in uiScope. A build in progress therefore
     * stops at its next withContext instead of setting LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
