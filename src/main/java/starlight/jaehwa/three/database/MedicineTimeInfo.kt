/*
 * Plain record tying one medicine id to four dose-slot values that default to -1, stamped with
 * current epoch milliseconds.
 */
package starlight.jaehwa.three.database

data class MedicineTimeInfo(
        var medicinetimeId: Long = 0,
        var medicineInfoId: Long = 0,
        var medicineTimeTableTime: Long = System.currentTimeMillis(),
        var medicinetimeMorning: Long = -1,
        var medicinetimeNoon: Long = -1,
        var medicinetimeEvening: Long = -1,
        var medicinetimeEtc: Long = -1
)
