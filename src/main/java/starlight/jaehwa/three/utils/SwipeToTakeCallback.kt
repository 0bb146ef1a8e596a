/*
 * Turns a left or right drag on a medicine row into a toggle of that row's taken state, for the
 * period of the list the row sits in, without ever finishing the swipe. onChildDraw watches each
 * drag frame. When a released row is still past the distance mark, it calls setTook or clearTook.
 * These load the medicine and its time record, change the period's fields, write both back on the
 * IO dispatcher, send the widget PendingIntent and refresh the four bottom-navigation badges. The
 * isVibe and isDone flags are shared across frames and limit the vibration and the toggle to once
 * per gesture.
 */
package starlight.jaehwa.three.utils

import android.app.Application
import android.app.PendingIntent
import android.content.Context.VIBRATOR_SERVICE
import android.graphics.Canvas
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo

/**
 * ItemTouchHelper callback for the period lists. The RecyclerView id picks the period code written
 * (1 morning, 2 noon, 3 evening, 4 etc), and sound is the sample id played through soundPool on
 * each mark-as-taken.
 */
class SwipeToTakeCallback(
        val database: MedicineDatabaseDao,
        private val widgetPendingIntent: PendingIntent,
        application: Application,
        fragmentActivity: FragmentActivity,
        // The tab hands over the pool it rebuilds in onResume after onStop released this one.
        var soundPool: SoundPool,
        var sound: Int
): ItemTouchHelper.Callback() {

    /**
     * Looked up once at construction from the hosting activity; every badge update writes to this
     * view, so the callback must be built after the activity's layout contains it.
     */
    val bottom = fragmentActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation)

    private val vibe = application.getSystemService(VIBRATOR_SERVICE) as Vibrator

    /**
     * All database work and badge refreshes run as children of this scope, on Default unless they
     * switch; onChildDraw also uses it with the immediate main dispatcher.
     */
    private val swipeCallBackScope = CoroutineScope(Dispatchers.Default)

    /**
     * Arms the toggle. It is set true only on a frame where the finger is still down past the
     * mark, and set false right after a toggle, so the recover-animation frames after a release
     * cannot toggle again. Example: drag to 200 px (active, isDone true) and release; the frame at
     * 180 px toggles and clears isDone, and the frame at 160 px does nothing.
     */
    private var isDone = true

    /**
     * Lets the buzz fire once per gesture: cleared on the first frame past the mark, and set again
     * only when a frame reports dX of exactly 0, the row at rest.
     */
    private var isVibe = true

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // Runs at once on the main thread for every drag frame, so frames and the flags below are
        // handled in order. With any other adapter type nothing happens at all, so the row is
        // never translated.
        swipeCallBackScope.launch(Dispatchers.Main.immediate) {
            when (recyclerView.adapter) {
                is Adapter -> {
                    // 157 in either direction is the mark that counts as a swipe; a drag that
                    // never passes it toggles nothing, and only vibration state is touched.
                    if (dX > 157f || dX < -157f) {
                        if (isVibe) {
                            // createOneShot needs API 26; older devices use the duration-only call
                            // with the same 24 ms.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibe.vibrate(
                                        VibrationEffect.createOneShot(24, 69)
                                )
                            } else {
                                vibe.vibrate(24)
                            }
                            isVibe = false
                        }

                        // The toggle happens on a frame after the finger has lifted, while
                        // ItemTouchHelper animates the row back, never while the user still holds
                        // it.
                        if (!isCurrentlyActive) {
                            if (isDone) {
                                isDone = false
                                val wantedAdapter = recyclerView.adapter as Adapter
                                // The list's view id selects the period code passed on; a
                                // RecyclerView with any other id ignores the release, though
                                // isDone is still cleared.
                                when (recyclerView.id) {
                                    R.id.RecyclerView_Morning_Info -> {
                                        // Only MedicineInfoItem rows carry a medicine; other
                                        // DataItem kinds at this position are skipped. The taken
                                        // value flips 0 to 1 with a sound, and 1 to 0 silently;
                                        // any other value is left alone.
                                        if (wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) is DataItem.MedicineInfoItem) {
                                            val currentItem = wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) as DataItem.MedicineInfoItem
                                            val chipId = currentItem.medicineInfo.medicineId
                                            when (currentItem.medicineInfo.medicineTakenMorning) {
                                                0 -> {
                                                    setTook(chipId, 1)
                                                    soundPool.play(sound, 0.6F, 0.6F, 0, 0, 1.0F)
                                                }
                                                1 -> {
                                                    clearTook(chipId, 1)
                                                }
                                            }
                                        }
                                    }

                                    // Same toggle as the morning list, using the noon taken field
                                    // and period code 2.
                                    R.id.RecyclerView_Noon_Info -> {
                                        if (wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) is DataItem.MedicineInfoItem) {
                                            val currentItem = wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) as DataItem.MedicineInfoItem
                                            val chipId = currentItem.medicineInfo.medicineId
                                            when (currentItem.medicineInfo.medicineTakenNoon) {
                                                0 -> {
                                                    setTook(chipId, 2)
                                                    soundPool.play(sound, 0.6F, 0.6F, 0, 0, 1.0F)
                                                }
                                                1 -> {
                                                    clearTook(chipId, 2)
                                                }
                                            }
                                        }
                                    }

                                    // Same toggle, using the evening taken field and period code
                                    // 3.
                                    R.id.RecyclerView_Evening_Info -> {
                                        if (wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) is DataItem.MedicineInfoItem) {
                                            val currentItem = wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) as DataItem.MedicineInfoItem
                                            val chipId = currentItem.medicineInfo.medicineId
                                            when (currentItem.medicineInfo.medicineTakenEvening) {
                                                0 -> {
                                                    setTook(chipId, 3)
                                                    soundPool.play(sound, 0.6F, 0.6F, 0, 0, 1.0F)
                                                }
                                                1 -> {
                                                    clearTook(chipId, 3)
                                                }
                                            }
                                        }
                                    }

                                    // Same toggle, using the etc taken field and period code 4.
                                    R.id.RecyclerView_Etc_Info -> {
                                        if (wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) is DataItem.MedicineInfoItem) {
                                            val currentItem = wantedAdapter.getItemInfo(viewHolder.absoluteAdapterPosition) as DataItem.MedicineInfoItem
                                            val chipId = currentItem.medicineInfo.medicineId
                                            when (currentItem.medicineInfo.medicineTakenEtc) {
                                                0 -> {
                                                    setTook(chipId, 4)
                                                    soundPool.play(sound, 0.6F, 0.6F, 0, 0, 1.0F)
                                                }
                                                1 -> {
                                                    clearTook(chipId, 4)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A frame with the finger still down past the mark re-arms the toggle
                            // for the coming release.
                            isDone = true
                        }
                    } else {
                        // Only an exact zero resets the vibration, so a row that hovers short of
                        // the mark without coming to rest will not buzz again.
                        if (dX == 0F) {
                            isVibe = true
                        }
                    }
                    // The default drawing moves the row by dX; since this already runs on the main
                    // thread, immediate performs it inside this frame's draw call.
                    withContext(Dispatchers.Main.immediate) {
                        super.onChildDraw(
                                c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                        )
                    }
                }
            }
        }
    }

    /**
     * Undoes a take for period 1 to 4: it sets the period's time to -1 and its taken flag to 0,
     * then writes both records. If either load returns null, the coroutine ends with nothing
     * written; a period outside 1 to 4 still writes both records unchanged.
     */
    fun clearTook(medicineId: Long, fromPeriod: Int) {
        swipeCallBackScope.launch {
            val info = getMedicineInfoFromDatabase(medicineId) ?: return@launch
            val timeInfo = getTimeFromDatabase(medicineId) ?: return@launch
            when (fromPeriod) {
                1 -> {
                    timeInfo.medicinetimeMorning = -1
                    info.medicineTakenMorning = 0
                }
                2 -> {
                    timeInfo.medicinetimeNoon = -1
                    info.medicineTakenNoon = 0
                }
                3 -> {
                    timeInfo.medicinetimeEvening = -1
                    info.medicineTakenEvening = 0
                }
                4 -> {
                    timeInfo.medicinetimeEtc = -1
                    info.medicineTakenEtc = 0
                }
            }
            // The writes wait 157 ms after the fields are set; the widget intent and the badge
            // refresh follow both writes, so the badge counts are queried after the update.
            delay(157)
            updateTimeInfoToDatabase(timeInfo)
            updateInfo(info)
            widgetPendingIntent.send()
            getBadge()
        }
    }

    /**
     * Marks a take for period 1 to 4 with the current time, first inserting a new time record when
     * the stored one belongs to another day. A null from any load ends the work with nothing
     * further written; otherwise both records are written, the widget intent is sent and the
     * badges are refreshed, as in clearTook.
     */
    fun setTook(medicineId: Long, fromPeriod: Int) {
        swipeCallBackScope.launch {
            Log.i("vous", "setTook1")
            val info = getMedicineInfoFromDatabase(medicineId) ?: return@launch
            Log.i("vous", "setTook2")
            val timeInfo = getTimeFromDatabase(medicineId) ?: return@launch
            Log.i("vous", "setTook3")
            var updateTimeInfo = timeInfo
            // A time record from another day gets replaced by a fresh one for today
            if (convertLongToDateString(timeInfo.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())) {
                updateTimeInfo = MedicineTimeInfo()
                updateTimeInfo.medicineInfoId = medicineId
                insertTimeInfoToDatabase(updateTimeInfo)
                // After the insert, the record is read back through the same query instead of
                // reusing the object built here, and the timestamp goes onto whatever that query
                // returns.
                updateTimeInfo = getTimeFromDatabase(medicineId) ?: return@launch
            }
            // Each time field takes the moment of this step, after the loads and any insert, not
            // the moment of the swipe.
            when (fromPeriod) {
                1 -> {
                    updateTimeInfo.medicinetimeMorning = System.currentTimeMillis()
                    info.medicineTakenMorning = 1
                }
                2 -> {
                    updateTimeInfo.medicinetimeNoon = System.currentTimeMillis()
                    info.medicineTakenNoon = 1
                }
                3 -> {
                    updateTimeInfo.medicinetimeEvening = System.currentTimeMillis()
                    info.medicineTakenEvening = 1
                }
                4 -> {
                    updateTimeInfo.medicinetimeEtc = System.currentTimeMillis()
                    info.medicineTakenEtc = 1
                }
            }
            delay(157)
            updateTimeInfoToDatabase(updateTimeInfo)
            updateInfo(info)
            widgetPendingIntent.send()
            getBadge()
        }
    }

    /**
     * Each database helper below switches to the IO dispatcher and suspends its caller until the
     * DAO call returns, which keeps the write order in setTook and clearTook.
     */
    private suspend fun updateInfo(currentInfo: MedicineInfo) {
        withContext(Dispatchers.IO) {
            database.updateMedicineInfo(currentInfo)
        }
    }

    private suspend fun updateTimeInfoToDatabase(
            currentInfo: MedicineTimeInfo
    ) {
        withContext(Dispatchers.IO) {
            database.updateMedicineTimeInfo(currentInfo)
        }
    }

    private suspend fun insertTimeInfoToDatabase(
            currentTimeInfo: MedicineTimeInfo
    ) {
        withContext(Dispatchers.IO) {
            database.insertMedicineTimeInfo(currentTimeInfo)
        }
    }

    private suspend fun getMedicineInfoFromDatabase(id: Long): MedicineInfo? {
        return withContext(Dispatchers.IO) {
            database.getMedicineWithId(id)
        }
    }

    private suspend fun getTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipState(id)
        }
    }

    /**
     * Starts four separate coroutines, so the order of these calls is not the order in which the
     * badges change; each finishes on its own.
     */
    private fun getBadge() {
        getBadgeEtc()
        getBadgeEvening()
        getBadgeNoon()
        getBadgeMorning()
    }

    /**
     * Reads the count on IO, then on Main creates the badge if absent, hides it for zero and shows
     * the number otherwise. For example, 0 hides the etc tab's badge and 3 shows it with 3.
     */
    private fun getBadgeEtc() {
        swipeCallBackScope.launch {
            val badgeNum: Int = getBadgeEtcFromDatabase()
            withContext(Dispatchers.Main) {
                val badge = bottom.getOrCreateBadge(R.id.etcFragment)
                badge.isVisible = badgeNum != 0
                badge.number = badgeNum
            }
        }
    }

    private suspend fun getBadgeEtcFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEtc()
        }
    }

    /**
     * Same read-then-update pattern as getBadgeEtc, for the evening tab.
     */
    private fun getBadgeEvening() {
        swipeCallBackScope.launch {
            val badgeNum: Int = getBadgeEveningFromDatabase()
            withContext(Dispatchers.Main) {
                val badge = bottom.getOrCreateBadge(R.id.eveningFragment)
                badge.isVisible = badgeNum != 0
                badge.number = badgeNum
            }
        }
    }

    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEvening()
        }
    }

    /**
     * Same pattern, for the morning tab.
     */
    private fun getBadgeMorning() {
        this.swipeCallBackScope.launch {
            val badgeNum: Int = getBadgeMorningFromDatabase()
            withContext(Dispatchers.Main) {
                val badge = bottom.getOrCreateBadge(R.id.morningFragment)
                badge.isVisible = badgeNum != 0
                badge.number = badgeNum
            }
        }
    }

    /**
     * Same pattern, for the noon tab.
     */
    private fun getBadgeNoon() {
        this.swipeCallBackScope.launch {
            val badgeNum: Int = getBadgeNoonFromDatabase()
            withContext(Dispatchers.Main) {
                val badge = bottom.getOrCreateBadge(R.id.noonFragment)
                badge.isVisible = badgeNum != 0
                badge.number = badgeNum
            }
        }
    }

    private suspend fun getBadgeMorningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeMorning()
        }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeNoon()
        }
    }


    /**
     * Left empty; the toggle happens in onChildDraw, and the settings below raise the distance and
     * fling speed a swipe needs far beyond the defaults.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    /**
     * Returning false refuses any reorder; the movement flags grant no drag directions in any
     * case.
     */
    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Rows whose holder is Adapter.ViewHolder may swipe left or right, both at rest and during a
     * swipe; any other holder gets 0 and cannot be swiped at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder is Adapter.ViewHolder) {
            makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) or makeFlag(
                    ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            )
        } else {
            0
        }.also {
            Log.i("vous flags", "$recyclerView, $viewHolder")
        }
    }

    /**
     * A fraction of the row width: 3 means three widths, a distance a drag cannot cover, so a
     * release never passes the threshold and the row animates back.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 3f
    }

    /**
     * Scales the fling speed needed for a swipe a hundredfold; for example, a default of 120
     * becomes 12000, so a quick flick also falls back instead of completing.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 100
    }
}
