/*
 * Defines the Room database over five entity tables at schema version 5 and hands out one shared
 * instance for the whole process. getInstance builds the database lazily from the application
 * context and registers four migrations. Room chains these migrations to bring a stored schema at
 * version 1, 2, 3 or 4 up to 5. Each migration only adds tables or columns with NOT NULL defaults,
 * so existing rows stay valid and keep their data.
 */
package starlight.jaehwa.three.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [MedicineInfo::class, MedicineTimeInfo::class, SettingsInfo::class, LastViewInfo::class, Today::class], version = 5, exportSchema = true)
abstract class MedicineDatabase : RoomDatabase() {
    abstract val medicineDatabaseDao: MedicineDatabaseDao

    companion object {
        @Volatile
        private var INSTANCE: MedicineDatabase? = null
        fun getInstance(context: Context): MedicineDatabase {
            // Locking on the companion object stops two threads that call at the same moment from
            // each building a database; the second thread finds the instance the first one stored.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Using applicationContext keeps the database from holding on to an Activity.
                    // No destructive fallback is set, so a stored version with no migration path
                    // to 5 makes Room fail on open instead of wiping the data.
                    instance = Room.databaseBuilder(context.applicationContext, MedicineDatabase::class.java, "medicine_info_database")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,MIGRATION_4_5)
                            .build()
                    // Caching here means every later call returns this same object and skips the
                    // builder.
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}

// Adds the settings and last view tables and the time column of taken times
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `settings_info_table` (`settingsId` INTEGER NOT NULL DEFAULT 1, `settingsNightMode` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`settingsId`))")
        // These table and column names must match the LastViewInfo fields, because Room checks the
        // migrated schema against the entities.
        database.execSQL("CREATE TABLE `last_view_info_table` (`lastViewId` INTEGER NOT NULL DEFAULT 1, `last_view_page` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`lastViewId`))")
        // Existing taken-time rows get -1 in the new time column, which getChipState queries sort
        // on.
        database.execSQL("ALTER TABLE medicine_taken_time_list_table ADD COLUMN medicine_time_table_time INTEGER NOT NULL DEFAULT -1")
    }
}

/**
 * Adds four integer flags to the settings row, each set to 1 for existing rows.
 */
val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsFullMorning INTEGER NOT NULL DEFAULT 1 ")
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsFullNoon INTEGER NOT NULL DEFAULT 1 ")
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsFullEvening INTEGER NOT NULL DEFAULT 1 ")
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsFullEtc INTEGER NOT NULL DEFAULT 1 ")
    }
}

/**
 * Adds four non-null text columns to the settings row, with a default so existing rows pass the
 * NOT NULL rule.
 */
val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsMorningText TEXT NOT NULL DEFAULT '' ")
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsNoonText TEXT NOT NULL DEFAULT '' ")
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsEveningText TEXT NOT NULL DEFAULT '' ")
        database.execSQL("ALTER TABLE settings_info_table ADD COLUMN settingsEtcText TEXT NOT NULL DEFAULT '' ")
    }
}

/**
 * Adds five pin flags to the medicine table, each 0 for existing rows. The DAO's morning, noon,
 * evening and etc queries filter on the first four.
 */
val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE medicine_info_list_table ADD COLUMN pin_morning_boolean INTEGER NOT NULL DEFAULT 0 ")
        database.execSQL("ALTER TABLE medicine_info_list_table ADD COLUMN pin_noon_boolean INTEGER NOT NULL DEFAULT 0 ")
        database.execSQL("ALTER TABLE medicine_info_list_table ADD COLUMN pin_evening_boolean INTEGER NOT NULL DEFAULT 0 ")
        database.execSQL("ALTER TABLE medicine_info_list_table ADD COLUMN pin_etc_boolean INTEGER NOT NULL DEFAULT 0 ")
        database.execSQL("ALTER TABLE medicine_info_list_table ADD COLUMN pin_archive_boolean INTEGER NOT NULL DEFAULT 0 ")
    }
}
