/*
 * Checks the DAO's morning filtering. With one morning medicine and one noon medicine, the morning
 * LiveData list must hold only A and the morning badge count must be 1.
 */
package starlight.jaehwa.three.database

import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class MedicineDatabaseTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun morningListAndBadgeHoldOnlyMorningMedicines() {
        val dao = MedicineDatabase.getInstance(RuntimeEnvironment.getApplication()).medicineDatabaseDao
        offMain {
            dao.insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1))
            dao.insertMedicineInfo(MedicineInfo(medicineName = "B", medicineNoon = 1))
        }
        var morning: List<MedicineInfo>? = null
        // observeForever needs no lifecycle owner, and the observer makes the LiveData emit its
        // query result.
        dao.getMorningMedicine().observeForever { morning = it }
        waitFor { morning != null }
        assertEquals(listOf("A"), morning!!.map { it.medicineName })
        // The badge count must agree with the list and ignore the noon medicine.
        assertEquals(1, offMain { dao.getBadgeMorning() })
    }
}
