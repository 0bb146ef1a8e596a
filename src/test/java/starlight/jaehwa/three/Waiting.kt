package starlight.jaehwa.three

import android.os.Looper
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo

/** Room refuses the main thread: runs [block] on another thread and hands back its result. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** Runs the main looper until [done] holds, while the app's IO work finishes on its own threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Each test gets a new application, so the database singleton of the last one is closed and dropped. */
fun closeDatabase() {
    val field = MedicineDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as MedicineDatabase?)?.close()
    field.set(null, null)
}

val dao get() = MedicineDatabase.getInstance(RuntimeEnvironment.getApplication()).medicineDatabaseDao

fun addMedicines(vararg medicines: MedicineInfo) = offMain { medicines.forEach(dao::insertMedicineInfo) }
