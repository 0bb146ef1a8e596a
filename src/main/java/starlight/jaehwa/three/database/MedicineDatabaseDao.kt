/*
 * Declares the reads and writes the app makes on the medicine database, and Room generates their
 * implementation. Medicine rows are read either once as plain values or as LiveData that emits
 * again whenever the queried tables change. The settings, last-view and today rows are each
 * fetched by id 1. The plain-value methods block the calling thread, and Room rejects them on the
 * main thread because the builder in MedicineDatabase does not allow that. LiveData queries run on
 * Room's own executor.
 */
package starlight.jaehwa.three.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MedicineDatabaseDao {
    /**
     * REPLACE deletes any row with the same primary key and then inserts the new one, so inserting
     * with an existing id overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedicineInfo(medicineInfo: MedicineInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedicineTimeInfo(medicineTimeInfo: MedicineTimeInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettingsInfo(settingsInfo: SettingsInfo)

    /**
     * LastViewInfo() carries id 1, so a second insert replaces the row that getLastViewInfo reads
     * rather than adding a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastView(lastViewInfo: LastViewInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTodayInfo(today: Today)

    @Update
    fun updateMedicineInfo(medicineInfo: MedicineInfo)

    @Update
    fun updateMedicineTimeInfo(medicineTimeInfo: MedicineTimeInfo)
    @Update
    fun updateSettingsInfo(settingsInfo: SettingsInfo)

    @Update
    fun updateLastView(lastViewInfo: LastViewInfo)

    @Update
    fun updateTodayInfo(today: Today)

    /**
     * Plain list, read once, sorted by ascending medicineId.
     */
    @Query("SELECT * FROM medicine_info_list_table ORDER BY medicineId ASC")
    fun getAllMedicineInfo(): List<MedicineInfo>

    /**
     * Only non-archived medicines are returned, and the list is emitted again after any change to
     * the table.
     */
    @Query("SELECT * FROM medicine_info_list_table WHERE medicineArchiveBoolean IS 0")
    fun getAllMedicineInfoWithOutArchiveLiveData(): LiveData<List<MedicineInfo>>

    /**
     * Returns null until a settings row with id 1 has been inserted.
     */
    @Query("SELECT * FROM settings_info_table WHERE settingsId = 1")
    fun getSettingsInfo() : SettingsInfo?

    @Query("SELECT * FROM settings_info_table WHERE settingsId = 1")
    fun getSettingsInfoLive() : LiveData<SettingsInfo>

    /**
     * Returns null until insertLastView has stored a row with id 1.
     */
    @Query("SELECT * FROM last_view_info_table WHERE lastViewId = 1")
    fun getLastViewInfo() : LastViewInfo?

    @Query("DELETE FROM medicine_info_list_table WHERE medicineId = :medi")
    fun deleteItem(medi:Long)

    /**
     * Removes every time row of one medicine, keyed by time_medicine_id, whereas deleteTime
     * removes a single row by its own time_id.
     */
    @Query("DELETE FROM medicine_time_list_table WHERE time_medicine_id = :medi")
    fun deleteItemTime(medi:Long)

    @Query("DELETE FROM medicine_time_list_table WHERE time_id = :medi")
    fun deleteTime(medi:Long)

    /**
     * Each of the four time-slot queries needs both the slot's pin flag set and the medicine not
     * archived, so archiving a medicine hides it from every slot without clearing its pins.
     */
    @Query("SELECT * FROM medicine_info_list_table WHERE pin_morning_boolean IS 1 AND medicineArchiveBoolean IS 0")
    fun getMorningMedicine() : LiveData<List<MedicineInfo>>

    @Query("SELECT * FROM medicine_info_list_table WHERE  pin_noon_boolean IS 1 AND medicineArchiveBoolean IS 0")
    fun getNoonMedicine() : LiveData<List<MedicineInfo>>

    @Query("SELECT * FROM medicine_info_list_table WHERE  pin_evening_boolean IS 1 AND medicineArchiveBoolean IS 0")
    fun getEveningMedicine() : LiveData<List<MedicineInfo>>

    @Query("SELECT * FROM medicine_info_list_table WHERE  pin_etc_boolean IS 1 AND medicineArchiveBoolean IS 0")
    fun getEtcMedicine() : LiveData<List<MedicineInfo>>

    /**
     * Lists archived medicines only, the rows that the non-archive queries leave out.
     */
    @Query("SELECT * FROM medicine_info_list_table WHERE medicineArchiveBoolean IS 1")
    fun getArchiveMedicine() : LiveData<List<MedicineInfo>>


    /**
     * Returns null when no medicine has this id.
     */
    @Query("SELECT * FROM medicine_info_list_table WHERE medicineId = :medi")
    fun getMedicineWithId(medi:Long) : MedicineInfo?

    @Query("SELECT * FROM medicine_info_list_table WHERE medicineId = :medi")
    fun getMedicineWithIdLive(medi:Long):LiveData<MedicineInfo>

    /**
     * Reads medicine_time_list_table by time_id, while the getChipState queries further down read
     * the taken-time table by medicine id.
     */
    @Query("SELECT * FROM medicine_time_list_table WHERE time_id = :medi")
    fun getChipState(medi:Long):MedicineTimeInfo?

    @Query("SELECT medicineId FROM medicine_info_list_table WHERE medicineArchiveBoolean IS 0 ORDER BY medicineId DESC LIMIT 1")
    fun getOneId():Long?

    @Query("SELECT COUNT(time_id) FROM medicine_info_list_table  JOIN medicine_time_list_table ON medicineId == time_medicine_id  WHERE time_remaining_time IS 0 AND medicineArchiveBoolean IS 0")
    fun getBadgeMorning():Int

    /**
     * Each badge query joins non-archived medicines to their time rows and counts the rows whose
     * time_remaining_time is 0, 1, 2 or 3 for morning, noon, evening and etc. For example, one
     * medicine with three rows at 1 adds 3 to the noon count.
     */
    @Query("SELECT COUNT(time_id) FROM medicine_info_list_table  JOIN medicine_time_list_table ON medicineId == time_medicine_id  WHERE time_remaining_time IS 1 AND medicineArchiveBoolean IS 0")
    fun getBadgeNoon():Int

    @Query("SELECT COUNT(time_id) FROM medicine_info_list_table  JOIN medicine_time_list_table ON medicineId == time_medicine_id  WHERE time_remaining_time IS 2 AND medicineArchiveBoolean IS 0")
    fun getBadgeEvening():Int

    @Query("SELECT COUNT(time_id) FROM medicine_info_list_table  JOIN medicine_time_list_table ON medicineId == time_medicine_id  WHERE time_remaining_time IS 3 AND medicineArchiveBoolean IS 0")
    fun getBadgeEtc():Int

    /**
     * Returns the single today row, or null until a row with todayId 1 exists.
     */
    @Query("SELECT * FROM today_table WHERE todayId = 1")
    fun getToday():Today?

    // Morning taken-times of one medicine between chip and chip1, newest first
    @Query("SELECT medicine_time_Morning FROM medicine_taken_time_list_table WHERE medicine_info_Id = :medi AND medicine_time_Morning BETWEEN :chip AND :chip1 ORDER BY medicine_time_Morning DESC")
    fun getMorningTimeList(medi:Long,chip:Long=0,chip1:Long = 1):List<Long>

    // Noon taken-times of one medicine between chip and chip1, newest first
    @Query("SELECT medicine_time_Noon FROM medicine_taken_time_list_table WHERE medicine_info_Id = :medi AND medicine_time_Noon BETWEEN :chip AND :chip1 ORDER BY medicine_time_Noon DESC")
    fun getNoonTimeList(medi:Long,chip:Long=1,chip1:Long = 1):List<Long>

    // Evening taken-times of one medicine between chip and chip1, newest first
    @Query("SELECT medicine_time_Evening FROM medicine_taken_time_list_table WHERE medicine_info_Id = :medi AND medicine_time_Evening BETWEEN :chip AND :chip1 ORDER BY medicine_time_Evening DESC")
    fun getEveningTimeList(medi:Long,chip:Long=0,chip1:Long = 1):List<Long>

    // Etc taken-times of one medicine between chip and chip1, newest first
    @Query("SELECT medicine_time_Etc FROM medicine_taken_time_list_table WHERE medicine_info_Id = :medi AND medicine_time_Etc BETWEEN :chip AND :chip1 ORDER BY medicine_time_Etc DESC")
    fun getEtcTimeList(medi:Long,chip:Long=0,chip1: Long=1):List<Long>

    // The latest time row of the medicine whose id is chip
    @Query("SELECT * FROM medicine_taken_time_list_table WHERE medicine_info_Id = :chip ORDER BY medicine_time_table_time DESC LIMIT 1")
    fun getChipStateMorning(chip:Long=0): MedicineTimeInfo?

    @Query("SELECT * FROM medicine_taken_time_list_table WHERE medicine_info_Id = :chip ORDER BY medicine_time_table_time DESC LIMIT 1")
    fun getChipStateNoon(chip:Long=1): MedicineTimeInfo?


    @Query("SELECT * FROM medicine_taken_time_list_table WHERE medicine_info_Id = :chip ORDER BY medicine_time_table_time DESC LIMIT 1")
    fun getChipStateEvening(chip:Long=0): MedicineTimeInfo?

    @Query("SELECT * FROM medicine_taken_time_list_table WHERE medicine_info_Id = :chip ORDER BY medicine_time_table_time DESC LIMIT 1")
    fun getChipStateEtc(chip:Long=0): MedicineTimeInfo?

}
