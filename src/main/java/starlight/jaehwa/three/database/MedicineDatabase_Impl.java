/*
 * Implements the Room database class for medicine records, the intake-time log, the per-day table,
 * settings and the last viewed page. createOpenHelper wraps a RoomOpenHelper around a delegate
 * that can create, drop and check all five tables. Room calls these hooks while opening the file,
 * and the open only completes if onValidateSchema finds every table matching.
 * createInvalidationTracker watches the same five tables. clearAllTables empties them.
 * getMedicineDatabaseDao lazily builds the single DAO that all queries go through, sharing this
 * database object.
 */
package starlight.jaehwa.three.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room opens. Table names in the CREATE, DROP, validation, tracker and
 * DELETE statements are repeated by hand and must stay identical across all of them.
 */
@SuppressWarnings("unchecked")
public final class MedicineDatabase_Impl extends MedicineDatabase {
  /**
   * Cached DAO, built at most once by getMedicineDatabaseDao. It is volatile so that a thread
   * reading it outside the lock sees a fully constructed instance.
   */
  private volatile MedicineDatabaseDao _medicineDatabaseDao;

  /**
   * Builds the open helper that creates or validates the schema on first access and returns the
   * factory's helper from the configuration. The file name and factory come from the
   * configuration; only the callback is supplied here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 5. The two hash strings passed after this delegate are compared with the
    // row in room_master_table when the file opens, so they must change together with any table
    // change here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The medicineId key uses AUTOINCREMENT, so SQLite never reuses an id, even after a delete
        // or clearAllTables. SQLite has no boolean type, so each *_boolean, taken_* and time-slot
        // column is an INTEGER column. All columns are NOT NULL, so an insert with a missing value
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medicine_info_list_table` (`medicineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicine_name` TEXT NOT NULL, `medicine_descript` TEXT NOT NULL, `medicine_morning` INTEGER NOT NULL, `medicine_noon` INTEGER NOT NULL, `medicine_evening` INTEGER NOT NULL, `medicine_etc` INTEGER NOT NULL, `medicine_image_path` TEXT NOT NULL, `taken_morning` INTEGER NOT NULL, `taken_noon` INTEGER NOT NULL, `taken_evening` INTEGER NOT NULL, `taken_etc` INTEGER NOT NULL, `save_boolean` INTEGER NOT NULL, `pin_morning_boolean` INTEGER NOT NULL, `pin_noon_boolean` INTEGER NOT NULL, `pin_evening_boolean` INTEGER NOT NULL, `pin_etc_boolean` INTEGER NOT NULL, `pin_archive_boolean` INTEGER NOT NULL)");
        // medicine_info_Id has no foreign key, since its foreign-key set is empty. Deleting a medicine
        // row leaves its rows here in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medicine_taken_time_list_table` (`medicinetimeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicine_info_Id` INTEGER NOT NULL, `medicine_time_table_time` INTEGER NOT NULL, `medicine_time_Morning` INTEGER NOT NULL, `medicine_time_Noon` INTEGER NOT NULL, `medicine_time_Evening` INTEGER NOT NULL, `medicine_time_Etc` INTEGER NOT NULL)");
        // Unlike the first two tables, todayId is a plain table-level primary key with no
        // AUTOINCREMENT, so an insert can reuse an id freed by an earlier delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `today_table` (`todayId` INTEGER NOT NULL, `today_time` INTEGER NOT NULL, `today_morning1` INTEGER NOT NULL, `today_morning2` INTEGER NOT NULL, `today_noon1` INTEGER NOT NULL, `today_noon2` INTEGER NOT NULL, `today_evening1` INTEGER NOT NULL, `today_evening2` INTEGER NOT NULL, `today_etc1` INTEGER NOT NULL, `today_etc2` INTEGER NOT NULL, PRIMARY KEY(`todayId`))");
        // Settings rows are keyed by settingsId without AUTOINCREMENT. The four *Text columns are
        // TEXT NOT NULL, so saving a null label fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings_info_table` (`settingsId` INTEGER NOT NULL, `settingsNightMode` INTEGER NOT NULL, `settingsFullMorning` INTEGER NOT NULL, `settingsFullNoon` INTEGER NOT NULL, `settingsFullEvening` INTEGER NOT NULL, `settingsFullEtc` INTEGER NOT NULL, `settingsMorningText` TEXT NOT NULL, `settingsNoonText` TEXT NOT NULL, `settingsEveningText` TEXT NOT NULL, `settingsEtcText` TEXT NOT NULL, PRIMARY KEY(`settingsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_view_info_table` (`lastViewId` INTEGER NOT NULL, `last_view_page` INTEGER NOT NULL, PRIMARY KEY(`lastViewId`))");
        // Bookkeeping table holding the schema hash. It is not dropped by dropAllTables or cleared
        // by clearAllTables, so the stored hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id and OR REPLACE make repeated runs overwrite one row instead of adding rows.
        // The string must equal the identity hash passed to RoomOpenHelper above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37e3a0460c01d29c7270d6280badf701')");
      }

      // Removes the five app tables, then notifies each registered callback that a destructive
      // migration happened. Room runs this before createAllTables when old data is thrown away
      // instead of migrated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `medicine_info_list_table`");
        _db.execSQL("DROP TABLE IF EXISTS `medicine_taken_time_list_table`");
        _db.execSQL("DROP TABLE IF EXISTS `today_table`");
        _db.execSQL("DROP TABLE IF EXISTS `settings_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `last_view_info_table`");
        // mCallbacks may be null when no callbacks were registered, so every loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks here can seed rows into
      // tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after schema checks and any migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the invalidation tracker and the callbacks below can
        // already use this database object.
        mDatabase = _db;
        // Sets up change tracking on the opened connection, so observers of the five tables get
        // notified of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; removes full-text sync triggers so migrations can alter
      // tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after a migration here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of each table with what is actually in the file, in the order
      // the tables were created. It returns at the first mismatch, so a report names only one
      // table even if several differ. A false result makes the open fail with the message built
      // here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity 18 equals the column count in the CREATE statement. In each Column, true
        // means NOT NULL and the number is the primary-key position, 1 for the key and 0 for the
        // rest; the null means no default value.
        final HashMap<String, TableInfo.Column> _columnsMedicineInfoListTable = new HashMap<String, TableInfo.Column>(18);
        _columnsMedicineInfoListTable.put("medicineId", new TableInfo.Column("medicineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_name", new TableInfo.Column("medicine_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_descript", new TableInfo.Column("medicine_descript", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_morning", new TableInfo.Column("medicine_morning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_noon", new TableInfo.Column("medicine_noon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_evening", new TableInfo.Column("medicine_evening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_etc", new TableInfo.Column("medicine_etc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("medicine_image_path", new TableInfo.Column("medicine_image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("taken_morning", new TableInfo.Column("taken_morning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("taken_noon", new TableInfo.Column("taken_noon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("taken_evening", new TableInfo.Column("taken_evening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("taken_etc", new TableInfo.Column("taken_etc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("save_boolean", new TableInfo.Column("save_boolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("pin_morning_boolean", new TableInfo.Column("pin_morning_boolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("pin_noon_boolean", new TableInfo.Column("pin_noon_boolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("pin_evening_boolean", new TableInfo.Column("pin_evening_boolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("pin_etc_boolean", new TableInfo.Column("pin_etc_boolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineInfoListTable.put("pin_archive_boolean", new TableInfo.Column("pin_archive_boolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the check expects no foreign keys or indices. A table in the file that
        // has gained an index or foreign key therefore fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicineInfoListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicineInfoListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicineInfoListTable = new TableInfo("medicine_info_list_table", _columnsMedicineInfoListTable, _foreignKeysMedicineInfoListTable, _indicesMedicineInfoListTable);
        // TableInfo.read reads the live table structure from the open file, so a missing table
        // yields an empty layout that cannot equal the expected one.
        final TableInfo _existingMedicineInfoListTable = TableInfo.read(_db, "medicine_info_list_table");
        // Equality covers columns, types, nullability, key positions, foreign keys and indices.
        // Renaming one column or changing TEXT to INTEGER is enough to fail.
        if (! _infoMedicineInfoListTable.equals(_existingMedicineInfoListTable)) {
          // The message pairs the table name with its entity class name and prints both layouts to
          // show the difference.
          return new RoomOpenHelper.ValidationResult(false, "medicine_info_list_table(starlight.jaehwa.three.database.MedicineInfo).\n"
                  + " Expected:\n" + _infoMedicineInfoListTable + "\n"
                  + " Found:\n" + _existingMedicineInfoListTable);
        }
        // Seven columns for the intake-time table. medicine_info_Id is an ordinary NOT NULL
        // integer with key position 0.
        final HashMap<String, TableInfo.Column> _columnsMedicineTakenTimeListTable = new HashMap<String, TableInfo.Column>(7);
        _columnsMedicineTakenTimeListTable.put("medicinetimeId", new TableInfo.Column("medicinetimeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineTakenTimeListTable.put("medicine_info_Id", new TableInfo.Column("medicine_info_Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineTakenTimeListTable.put("medicine_time_table_time", new TableInfo.Column("medicine_time_table_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineTakenTimeListTable.put("medicine_time_Morning", new TableInfo.Column("medicine_time_Morning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineTakenTimeListTable.put("medicine_time_Noon", new TableInfo.Column("medicine_time_Noon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineTakenTimeListTable.put("medicine_time_Evening", new TableInfo.Column("medicine_time_Evening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicineTakenTimeListTable.put("medicine_time_Etc", new TableInfo.Column("medicine_time_Etc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicineTakenTimeListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicineTakenTimeListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicineTakenTimeListTable = new TableInfo("medicine_taken_time_list_table", _columnsMedicineTakenTimeListTable, _foreignKeysMedicineTakenTimeListTable, _indicesMedicineTakenTimeListTable);
        final TableInfo _existingMedicineTakenTimeListTable = TableInfo.read(_db, "medicine_taken_time_list_table");
        if (! _infoMedicineTakenTimeListTable.equals(_existingMedicineTakenTimeListTable)) {
          return new RoomOpenHelper.ValidationResult(false, "medicine_taken_time_list_table(starlight.jaehwa.three.database.MedicineTimeInfo).\n"
                  + " Expected:\n" + _infoMedicineTakenTimeListTable + "\n"
                  + " Found:\n" + _existingMedicineTakenTimeListTable);
        }
        // Ten columns for the per-day table, each time slot with two INTEGER columns (1 and 2),
        // keyed by todayId.
        final HashMap<String, TableInfo.Column> _columnsTodayTable = new HashMap<String, TableInfo.Column>(10);
        _columnsTodayTable.put("todayId", new TableInfo.Column("todayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_time", new TableInfo.Column("today_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_morning1", new TableInfo.Column("today_morning1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_morning2", new TableInfo.Column("today_morning2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_noon1", new TableInfo.Column("today_noon1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_noon2", new TableInfo.Column("today_noon2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_evening1", new TableInfo.Column("today_evening1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_evening2", new TableInfo.Column("today_evening2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_etc1", new TableInfo.Column("today_etc1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodayTable.put("today_etc2", new TableInfo.Column("today_etc2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodayTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodayTable = new TableInfo("today_table", _columnsTodayTable, _foreignKeysTodayTable, _indicesTodayTable);
        final TableInfo _existingTodayTable = TableInfo.read(_db, "today_table");
        if (! _infoTodayTable.equals(_existingTodayTable)) {
          return new RoomOpenHelper.ValidationResult(false, "today_table(starlight.jaehwa.three.database.Today).\n"
                  + " Expected:\n" + _infoTodayTable + "\n"
                  + " Found:\n" + _existingTodayTable);
        }
        // Ten settings columns: one key, one night-mode flag, four Full* flags and four TEXT
        // labels.
        final HashMap<String, TableInfo.Column> _columnsSettingsInfoTable = new HashMap<String, TableInfo.Column>(10);
        _columnsSettingsInfoTable.put("settingsId", new TableInfo.Column("settingsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsNightMode", new TableInfo.Column("settingsNightMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsFullMorning", new TableInfo.Column("settingsFullMorning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsFullNoon", new TableInfo.Column("settingsFullNoon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsFullEvening", new TableInfo.Column("settingsFullEvening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsFullEtc", new TableInfo.Column("settingsFullEtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsMorningText", new TableInfo.Column("settingsMorningText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsNoonText", new TableInfo.Column("settingsNoonText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsEveningText", new TableInfo.Column("settingsEveningText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsInfoTable.put("settingsEtcText", new TableInfo.Column("settingsEtcText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsInfoTable = new TableInfo("settings_info_table", _columnsSettingsInfoTable, _foreignKeysSettingsInfoTable, _indicesSettingsInfoTable);
        final TableInfo _existingSettingsInfoTable = TableInfo.read(_db, "settings_info_table");
        if (! _infoSettingsInfoTable.equals(_existingSettingsInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "settings_info_table(starlight.jaehwa.three.database.SettingsInfo).\n"
                  + " Expected:\n" + _infoSettingsInfoTable + "\n"
                  + " Found:\n" + _existingSettingsInfoTable);
        }
        // The smallest table, with two columns: the key and the saved page number.
        final HashMap<String, TableInfo.Column> _columnsLastViewInfoTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLastViewInfoTable.put("lastViewId", new TableInfo.Column("lastViewId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewInfoTable.put("last_view_page", new TableInfo.Column("last_view_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastViewInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastViewInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastViewInfoTable = new TableInfo("last_view_info_table", _columnsLastViewInfoTable, _foreignKeysLastViewInfoTable, _indicesLastViewInfoTable);
        final TableInfo _existingLastViewInfoTable = TableInfo.read(_db, "last_view_info_table");
        if (! _infoLastViewInfoTable.equals(_existingLastViewInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "last_view_info_table(starlight.jaehwa.three.database.LastViewInfo).\n"
                  + " Expected:\n" + _infoLastViewInfoTable + "\n"
                  + " Found:\n" + _existingLastViewInfoTable);
        }
        // Reached only when all five tables match, so the open may proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37e3a0460c01d29c7270d6280badf701", "afa6f81f6f9db8923301ea65d4fc123d");
    // The database name from the configuration is passed on unchanged, and the RoomOpenHelper
    // above becomes the callback that drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Watches the five app tables by name; no shadow or view tables are mapped, so only writes to
   * these names trigger notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "medicine_info_list_table","medicine_taken_time_list_table","today_table","settings_info_table","last_view_info_table");
  }

  /**
   * Deletes every row of the five tables but keeps the tables, their schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so a failure in any of them rolls them all back.
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counter, so new medicine ids continue above the
      // largest id used before clearing.
      _db.execSQL("DELETE FROM `medicine_info_list_table`");
      _db.execSQL("DELETE FROM `medicine_taken_time_list_table`");
      _db.execSQL("DELETE FROM `today_table`");
      _db.execSQL("DELETE FROM `settings_info_table`");
      _db.execSQL("DELETE FROM `last_view_info_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, which closes the transaction and commits
      // only if setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log pages into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer one that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which type converters the DAO needs, using the list MedicineDatabaseDao_Impl
   * reports, so missing converters are caught when the database is built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MedicineDatabaseDao.class, MedicineDatabaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read handles the common case cheaply, and the second null
   * check inside the lock stops two threads from each building a DAO. Every caller gets the same
   * instance, bound to this database.
   */
  @Override
  public MedicineDatabaseDao getMedicineDatabaseDao() {
    if (_medicineDatabaseDao != null) {
      return _medicineDatabaseDao;
    } else {
      synchronized(this) {
        if(_medicineDatabaseDao == null) {
          _medicineDatabaseDao = new MedicineDatabaseDao_Impl(this);
        }
        return _medicineDatabaseDao;
      }
    }
  }
}
