/*
 * Implements the MedicineDatabaseDao contract on top of a RoomDatabase by turning each DAO call
 * into SQLite statements on five tables: medicine rows, per-medicine time records, a today record,
 * settings, and the last viewed page. The constructor builds one insertion adapter and one update
 * adapter per entity, plus three shared delete statements, and every write method wraps its
 * adapter or statement in its own transaction. Blocking reads acquire a RoomSQLiteQuery, map the
 * cursor into entity objects, and release both in finally. LiveData reads instead hand a Callable
 * to the invalidation tracker, which re-runs the query whenever the watched table changes. Boolean
 * fields travel as 1/0 integers and nullable strings as SQL NULL in both directions.
 */
package starlight.jaehwa.three.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own beyond the final adapters and statements built once in the
 * constructor, so one instance can serve every caller of the DAO as long as the underlying
 * RoomDatabase stays open. getRequiredConverters returns an empty list because each column maps
 * straight to a long, int, boolean or String.
 */
public final class MedicineDatabaseDao_Impl implements MedicineDatabaseDao {
  /**
   * Shared by every adapter, statement and query below; all transactions, cursors and invalidation
   * tracking go through this one database object, so writes made here are what trigger the
   * LiveData queries to re-run.
   */
  private final RoomDatabase __db;

  /**
   * Writes MedicineInfo rows with INSERT OR REPLACE. A zero id becomes a fresh key, and a non-zero
   * id that already exists replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<MedicineInfo> __insertionAdapterOfMedicineInfo;

  /**
   * Writes MedicineTimeInfo rows with INSERT OR ABORT. A zero id becomes a fresh key, but reusing
   * an id that is already stored throws instead of overwriting.
   */
  private final EntityInsertionAdapter<MedicineTimeInfo> __insertionAdapterOfMedicineTimeInfo;

  /**
   * Writes Today rows with INSERT OR ABORT and binds todayId as given, with no zero-to-NULL
   * mapping, so the caller decides the key and a duplicate key throws.
   */
  private final EntityInsertionAdapter<Today> __insertionAdapterOfToday;

  /**
   * Writes SettingsInfo rows with INSERT OR REPLACE and a literal id, so inserting again with the
   * same settingsId overwrites the previous settings row.
   */
  private final EntityInsertionAdapter<SettingsInfo> __insertionAdapterOfSettingsInfo;

  /**
   * Writes LastViewInfo rows with INSERT OR REPLACE and a literal id, so one id can be reused to
   * keep overwriting a single stored page value.
   */
  private final EntityInsertionAdapter<LastViewInfo> __insertionAdapterOfLastViewInfo;

  /**
   * Update adapters rewrite every column of the row whose key matches the entity's own id; a
   * missing row leads to zero changes rather than an error.
   */
  private final EntityDeletionOrUpdateAdapter<MedicineInfo> __updateAdapterOfMedicineInfo;

  private final EntityDeletionOrUpdateAdapter<MedicineTimeInfo> __updateAdapterOfMedicineTimeInfo;

  private final EntityDeletionOrUpdateAdapter<Today> __updateAdapterOfToday;

  private final EntityDeletionOrUpdateAdapter<SettingsInfo> __updateAdapterOfSettingsInfo;

  private final EntityDeletionOrUpdateAdapter<LastViewInfo> __updateAdapterOfLastViewInfo;

  /**
   * Reusable compiled DELETE keyed by medicineId. It must be acquired and released around each use
   * so the same statement object is not bound by two callers at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  /**
   * Reusable DELETE that removes every time record whose medicine_info_Id matches, which can be
   * many rows for one medicine.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemTime;

  /**
   * Reusable DELETE that removes a single time record by its own medicinetimeId, as opposed to the
   * per-medicine sweep above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTime;

  /**
   * Only builds adapter and statement objects; each one compiles its SQL lazily through
   * createQuery when first used, so constructing the DAO does not touch the database file.
   */
  public MedicineDatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method must place values in exactly the order of the column list in createQuery.
    // Adding or reordering a column means changing both the SQL string and every bind index that
    // follows it.
    this.__insertionAdapterOfMedicineInfo = new EntityInsertionAdapter<MedicineInfo>(__db) {
      @Override
      public String createQuery() {
        // The 18 placeholders match 18 bind calls. nullif(?, 0) turns a bound id of 0 into NULL,
        // which lets SQLite assign the key for an integer primary key. OR REPLACE means a row that
        // collides on the key is deleted and the new one is inserted in its place.
        return "INSERT OR REPLACE INTO `medicine_info_list_table` (`medicineId`,`medicine_name`,`medicine_descript`,`medicine_morning`,`medicine_noon`,`medicine_evening`,`medicine_etc`,`medicine_image_path`,`taken_morning`,`taken_noon`,`taken_evening`,`taken_etc`,`save_boolean`,`pin_morning_boolean`,`pin_noon_boolean`,`pin_evening_boolean`,`pin_etc_boolean`,`pin_archive_boolean`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicineInfo value) {
        // Example: an unsaved MedicineInfo with id 0 binds 0 here, the SQL turns it into NULL, and
        // the row gets the next key. An object with id 7, when row 7 exists, overwrites row 7.
        stmt.bindLong(1, value.getMedicineId());
        // Strings are checked for null because bindString refuses null. A null name is stored as
        // SQL NULL and later read back as null by the isNull checks in the queries.
        if (value.getMedicineName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedicineName());
        }
        if (value.getMedicineDescript() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedicineDescript());
        }
        // The four slot columns are stored as plain integers. The read queries filter on these
        // columns being exactly 1, so only the value 1 makes a row appear in those per-column
        // lists.
        stmt.bindLong(4, value.getMedicineMorning());
        stmt.bindLong(5, value.getMedicineNoon());
        stmt.bindLong(6, value.getMedicineEvening());
        stmt.bindLong(7, value.getMedicineEtc());
        if (value.getMedicineImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMedicineImagePath());
        }
        stmt.bindLong(9, value.getMedicineTakenMorning());
        stmt.bindLong(10, value.getMedicineTakenNoon());
        stmt.bindLong(11, value.getMedicineTakenEvening());
        stmt.bindLong(12, value.getMedicineTakenEtc());
        // save_boolean is bound as the raw int from the entity, not converted from a boolean. The
        // list queries split rows on this column being 0 or 1.
        stmt.bindLong(13, value.getMedicineIsSave());
        // Booleans have no SQLite type, so each pin flag is stored as 1 for true and 0 for false.
        // The readers turn any non-zero value back into true.
        final int _tmp = value.getMedicineMorningIsPin() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.getMedicineNoonIsPin() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2 = value.getMedicineEveningIsPin() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3 = value.getMedicineEtcIsPin() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4 = value.getMedicineArchiveIsPin() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
      }
    };
    // Binds all seven MedicineTimeInfo fields as longs with no null handling, because every getter
    // here returns a primitive value.
    this.__insertionAdapterOfMedicineTimeInfo = new EntityInsertionAdapter<MedicineTimeInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT, combined with nullif on the id, means id 0 always inserts a new row. A
        // non-zero id that is already present raises a constraint exception, which escapes
        // insertMedicineTimeInfo after its transaction is rolled back.
        return "INSERT OR ABORT INTO `medicine_taken_time_list_table` (`medicinetimeId`,`medicine_info_Id`,`medicine_time_table_time`,`medicine_time_Morning`,`medicine_time_Noon`,`medicine_time_Evening`,`medicine_time_Etc`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicineTimeInfo value) {
        stmt.bindLong(1, value.getMedicinetimeId());
        stmt.bindLong(2, value.getMedicineInfoId());
        stmt.bindLong(3, value.getMedicineTimeTableTime());
        stmt.bindLong(4, value.getMedicinetimeMorning());
        stmt.bindLong(5, value.getMedicinetimeNoon());
        stmt.bindLong(6, value.getMedicinetimeEvening());
        stmt.bindLong(7, value.getMedicinetimeEtc());
      }
    };
    // Today has ten long fields bound in column order. Unlike the medicine tables, the id is bound
    // as-is, so a Today with id 0 is stored under key 0.
    this.__insertionAdapterOfToday = new EntityInsertionAdapter<Today>(__db) {
      @Override
      public String createQuery() {
        // No nullif here, so re-inserting the same todayId aborts. Changing an existing today row
        // must go through updateTodayInfo instead.
        return "INSERT OR ABORT INTO `today_table` (`todayId`,`today_time`,`today_morning1`,`today_morning2`,`today_noon1`,`today_noon2`,`today_evening1`,`today_evening2`,`today_etc1`,`today_etc2`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Today value) {
        stmt.bindLong(1, value.getTodayId());
        stmt.bindLong(2, value.getTodayTime());
        stmt.bindLong(3, value.getTodayMorningTime1());
        stmt.bindLong(4, value.getTodayMorningTime2());
        stmt.bindLong(5, value.getTodayNoonTime1());
        stmt.bindLong(6, value.getTodayNoonTime2());
        stmt.bindLong(7, value.getTodayEveningTime1());
        stmt.bindLong(8, value.getTodayEveningTime2());
        stmt.bindLong(9, value.getTodayEtcTime1());
        stmt.bindLong(10, value.getTodayEtcTime2());
      }
    };
    // Settings rows mix int flags and four nullable text columns. The id is bound literally, and
    // OR REPLACE makes repeated inserts with one id behave as an upsert.
    this.__insertionAdapterOfSettingsInfo = new EntityInsertionAdapter<SettingsInfo>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders. The four *Text columns are positions 7 to 10, which is
        // why the null checks below bind those exact indexes.
        return "INSERT OR REPLACE INTO `settings_info_table` (`settingsId`,`settingsNightMode`,`settingsFullMorning`,`settingsFullNoon`,`settingsFullEvening`,`settingsFullEtc`,`settingsMorningText`,`settingsNoonText`,`settingsEveningText`,`settingsEtcText`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsInfo value) {
        stmt.bindLong(1, value.getSettingsId());
        stmt.bindLong(2, value.getSettingsNightMode());
        stmt.bindLong(3, value.getSettingsFullMorning());
        stmt.bindLong(4, value.getSettingsFullNoon());
        stmt.bindLong(5, value.getSettingsFullEvening());
        stmt.bindLong(6, value.getSettingsFullEtc());
        // Each text field that is null is stored as SQL NULL, and getSettingsInfo reads it back as
        // a null String rather than an empty one.
        if (value.getSettingsMorningText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSettingsMorningText());
        }
        if (value.getSettingsNoonText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSettingsNoonText());
        }
        if (value.getSettingsEveningText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSettingsEveningText());
        }
        if (value.getSettingsEtcText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSettingsEtcText());
        }
      }
    };
    // A two-column upsert. Calling insertLastView repeatedly with the same lastViewId keeps only
    // the newest page value.
    this.__insertionAdapterOfLastViewInfo = new EntityInsertionAdapter<LastViewInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `last_view_info_table` (`lastViewId`,`last_view_page`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastViewInfo value) {
        stmt.bindLong(1, value.getLastViewId());
        stmt.bindLong(2, value.getLastViewPage());
      }
    };
    // The UPDATE binds one more value than the INSERT: the id again, for the WHERE clause. Index
    // 19 must always carry the same key as index 1.
    this.__updateAdapterOfMedicineInfo = new EntityDeletionOrUpdateAdapter<MedicineInfo>(__db) {
      @Override
      public String createQuery() {
        // SET also rewrites medicineId to the bound value. Because index 1 and index 19 come from
        // the same getter, the key stays unchanged. OR ABORT makes a constraint violation throw
        // instead of being silently skipped.
        return "UPDATE OR ABORT `medicine_info_list_table` SET `medicineId` = ?,`medicine_name` = ?,`medicine_descript` = ?,`medicine_morning` = ?,`medicine_noon` = ?,`medicine_evening` = ?,`medicine_etc` = ?,`medicine_image_path` = ?,`taken_morning` = ?,`taken_noon` = ?,`taken_evening` = ?,`taken_etc` = ?,`save_boolean` = ?,`pin_morning_boolean` = ?,`pin_noon_boolean` = ?,`pin_evening_boolean` = ?,`pin_etc_boolean` = ?,`pin_archive_boolean` = ? WHERE `medicineId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicineInfo value) {
        stmt.bindLong(1, value.getMedicineId());
        if (value.getMedicineName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedicineName());
        }
        if (value.getMedicineDescript() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedicineDescript());
        }
        stmt.bindLong(4, value.getMedicineMorning());
        stmt.bindLong(5, value.getMedicineNoon());
        stmt.bindLong(6, value.getMedicineEvening());
        stmt.bindLong(7, value.getMedicineEtc());
        if (value.getMedicineImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMedicineImagePath());
        }
        stmt.bindLong(9, value.getMedicineTakenMorning());
        stmt.bindLong(10, value.getMedicineTakenNoon());
        stmt.bindLong(11, value.getMedicineTakenEvening());
        stmt.bindLong(12, value.getMedicineTakenEtc());
        stmt.bindLong(13, value.getMedicineIsSave());
        final int _tmp = value.getMedicineMorningIsPin() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.getMedicineNoonIsPin() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2 = value.getMedicineEveningIsPin() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3 = value.getMedicineEtcIsPin() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4 = value.getMedicineArchiveIsPin() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // The WHERE key is read from the entity itself. An entity whose id matches no stored row
        // updates nothing, and handle then reports zero affected rows, which the caller never
        // sees.
        stmt.bindLong(19, value.getMedicineId());
      }
    };
    // Eight bindings: seven columns plus medicinetimeId again for the WHERE clause, so an update
    // targets exactly one time record.
    this.__updateAdapterOfMedicineTimeInfo = new EntityDeletionOrUpdateAdapter<MedicineTimeInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `medicine_taken_time_list_table` SET `medicinetimeId` = ?,`medicine_info_Id` = ?,`medicine_time_table_time` = ?,`medicine_time_Morning` = ?,`medicine_time_Noon` = ?,`medicine_time_Evening` = ?,`medicine_time_Etc` = ? WHERE `medicinetimeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicineTimeInfo value) {
        stmt.bindLong(1, value.getMedicinetimeId());
        stmt.bindLong(2, value.getMedicineInfoId());
        stmt.bindLong(3, value.getMedicineTimeTableTime());
        stmt.bindLong(4, value.getMedicinetimeMorning());
        stmt.bindLong(5, value.getMedicinetimeNoon());
        stmt.bindLong(6, value.getMedicinetimeEvening());
        stmt.bindLong(7, value.getMedicinetimeEtc());
        stmt.bindLong(8, value.getMedicinetimeId());
      }
    };
    // Eleven bindings: ten columns plus todayId for the WHERE clause. A Today whose id differs
    // from the stored row's id changes nothing.
    this.__updateAdapterOfToday = new EntityDeletionOrUpdateAdapter<Today>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `today_table` SET `todayId` = ?,`today_time` = ?,`today_morning1` = ?,`today_morning2` = ?,`today_noon1` = ?,`today_noon2` = ?,`today_evening1` = ?,`today_evening2` = ?,`today_etc1` = ?,`today_etc2` = ? WHERE `todayId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Today value) {
        stmt.bindLong(1, value.getTodayId());
        stmt.bindLong(2, value.getTodayTime());
        stmt.bindLong(3, value.getTodayMorningTime1());
        stmt.bindLong(4, value.getTodayMorningTime2());
        stmt.bindLong(5, value.getTodayNoonTime1());
        stmt.bindLong(6, value.getTodayNoonTime2());
        stmt.bindLong(7, value.getTodayEveningTime1());
        stmt.bindLong(8, value.getTodayEveningTime2());
        stmt.bindLong(9, value.getTodayEtcTime1());
        stmt.bindLong(10, value.getTodayEtcTime2());
        stmt.bindLong(11, value.getTodayId());
      }
    };
    // Eleven bindings with the same null handling for the four text columns as the insert adapter.
    // Index 11 repeats settingsId as the row selector.
    this.__updateAdapterOfSettingsInfo = new EntityDeletionOrUpdateAdapter<SettingsInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `settings_info_table` SET `settingsId` = ?,`settingsNightMode` = ?,`settingsFullMorning` = ?,`settingsFullNoon` = ?,`settingsFullEvening` = ?,`settingsFullEtc` = ?,`settingsMorningText` = ?,`settingsNoonText` = ?,`settingsEveningText` = ?,`settingsEtcText` = ? WHERE `settingsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsInfo value) {
        stmt.bindLong(1, value.getSettingsId());
        stmt.bindLong(2, value.getSettingsNightMode());
        stmt.bindLong(3, value.getSettingsFullMorning());
        stmt.bindLong(4, value.getSettingsFullNoon());
        stmt.bindLong(5, value.getSettingsFullEvening());
        stmt.bindLong(6, value.getSettingsFullEtc());
        if (value.getSettingsMorningText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSettingsMorningText());
        }
        if (value.getSettingsNoonText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSettingsNoonText());
        }
        if (value.getSettingsEveningText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSettingsEveningText());
        }
        if (value.getSettingsEtcText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSettingsEtcText());
        }
        stmt.bindLong(11, value.getSettingsId());
      }
    };
    // Three bindings: id, page, then id again for the WHERE clause. It updates only an existing
    // row, unlike insertLastView, which would create one.
    this.__updateAdapterOfLastViewInfo = new EntityDeletionOrUpdateAdapter<LastViewInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `last_view_info_table` SET `lastViewId` = ?,`last_view_page` = ? WHERE `lastViewId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastViewInfo value) {
        stmt.bindLong(1, value.getLastViewId());
        stmt.bindLong(2, value.getLastViewPage());
        stmt.bindLong(3, value.getLastViewId());
      }
    };
    // Deletes only from medicine_info_list_table. Time records that point at the same medicine
    // through medicine_info_Id are targeted separately by deleteItemTime.
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medicine_info_list_table WHERE medicineId = ?";
        return _query;
      }
    };
    // Matches on medicine_info_Id, so one call can remove every time record for a medicine. It
    // deletes nothing when the medicine has none.
    this.__preparedStmtOfDeleteItemTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medicine_taken_time_list_table WHERE medicine_info_Id = ?";
        return _query;
      }
    };
    // Matches on the time record's own key, so at most one row is removed.
    this.__preparedStmtOfDeleteTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medicine_taken_time_list_table WHERE medicinetimeId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back, so no half-written row is left.
   */
  @Override
  public void insertMedicineInfo(final MedicineInfo medicineInfo) {
    // Throws when called from inside a suspending Room transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds an open transaction on this database, this one nests inside it.
    // A failure here then makes the outer transaction roll back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicineInfo.insert(medicineInfo);
      // Must come after the insert and before endTransaction. Without this call the finally block
      // would roll the insert back even though it succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw. This commits or rolls back the transaction and, on
      // success, lets the invalidation tracker notify the LiveData queries on
      // medicine_info_list_table.
      __db.endTransaction();
    }
  }

  /**
   * Follows the same begin, insert, mark successful, end pattern as insertMedicineInfo. A
   * duplicate non-zero id is rolled back and rethrown because of OR ABORT.
   */
  @Override
  public void insertMedicineTimeInfo(final MedicineTimeInfo medicineTimeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicineTimeInfo.insert(medicineTimeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A Today with an id that already exists makes the adapter throw. The transaction is then rolled
   * back and the exception reaches the caller.
   */
  @Override
  public void insertTodayInfo(final Today today) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToday.insert(today);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because the SQL is INSERT OR REPLACE, this never fails on a duplicate settingsId; it
   * overwrites the stored row and commits.
   */
  @Override
  public void insertSettingsInfo(final SettingsInfo settingsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsInfo.insert(settingsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts the last-view row inside its own transaction. A second call with the same id simply
   * replaces the stored page.
   */
  @Override
  public void insertLastView(final LastViewInfo lastViewInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastViewInfo.insert(lastViewInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the entity, runs the UPDATE, and returns the affected count. That count is
   * discarded, so callers cannot tell whether a matching row existed.
   */
  @Override
  public void updateMedicineInfo(final MedicineInfo medicineInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any constraint violation raised by UPDATE OR ABORT propagates from here, skipping
      // setTransactionSuccessful so the finally block rolls back.
      __updateAdapterOfMedicineInfo.handle(medicineInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one time record by medicinetimeId in its own transaction. A non-matching id commits a
   * no-op.
   */
  @Override
  public void updateMedicineTimeInfo(final MedicineTimeInfo medicineTimeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMedicineTimeInfo.handle(medicineTimeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the today row selected by the entity's todayId. The caller has to pass the id the row
   * was stored with, as returned by getToday.
   */
  @Override
  public void updateTodayInfo(final Today today) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfToday.handle(today);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the settings row keyed by settingsId. If no row exists yet this changes nothing,
   * whereas insertSettingsInfo would create it.
   */
  @Override
  public void updateSettingsInfo(final SettingsInfo settingsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSettingsInfo.handle(settingsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates last_view_page for an existing lastViewId only. It does not insert when the table is
   * empty.
   */
  @Override
  public void updateLastView(final LastViewInfo lastViewInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLastViewInfo.handle(lastViewInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the key before opening the transaction, then executes. The statement is handed back to
   * its SharedSQLiteStatement in finally, even when the delete throws.
   */
  @Override
  public void deleteItem(final long key) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement when it is free, or a new one when another
    // caller holds it. Every acquire therefore needs the matching release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    // Parameter indexes in SQLite start at 1, so the single placeholder is index 1.
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is ignored. Deleting a key that is not present
      // commits a transaction that changed nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not reused while the transaction is
      // still being closed. Releasing also lets the next caller reuse the compiled statement.
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  /**
   * Removes every time record whose medicine_info_Id equals key. For example, a medicine with five
   * recorded times loses all five in one transaction.
   */
  @Override
  public void deleteItemTime(final long key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemTime.release(_stmt);
    }
  }

  /**
   * Removes one time record by its own id. Passing a medicine id here would delete whichever time
   * record happens to have that number as its key.
   */
  @Override
  public void deleteTime(final long key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTime.release(_stmt);
    }
  }

  /**
   * Returns the largest medicineId, or null when the table is empty, read as a boxed Long so the
   * empty case can be told apart from a real value.
   */
  @Override
  public Long getOneId() {
    // Descending order plus LIMIT 1 picks the maximum key. With rows 3, 9 and 5 the cursor holds a
    // single row with 9.
    final String _sql = "SELECT medicineId  FROM medicine_info_list_table ORDER BY medicineId  DESC LIMIT 1";
    // The second argument is the number of bind parameters; the SQL has no placeholders, so it is
    // zero. The acquired query object must be released, which happens in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread. Room's query path rejects the main thread unless
    // the database allows main-thread queries. The false flag asks DBUtil not to copy the cursor,
    // and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // moveToFirst fails on an empty table. Both that case and a NULL cell give null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, so an exception during mapping
      // still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData list of rows with save_boolean 0, newest key first. The list is recomputed
   * each time medicine_info_list_table is written.
   */
  @Override
  public LiveData<List<MedicineInfo>> getAllMedicineInfoWithOutArchiveLiveData() {
    // Only rows whose save_boolean is exactly 0 are included. Rows with 1, which
    // getArchiveMedicine returns, are left out, as is any other value.
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE save_boolean = 0 ORDER BY medicineId  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should re-run the Callable. The
    // false argument means the query is not wrapped in a transaction. The Callable runs off the
    // main thread whenever the LiveData is active and the table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<List<MedicineInfo>>() {
      @Override
      public List<MedicineInfo> call() throws Exception {
        // A fresh cursor is opened for every recomputation, while the same bound _statement is
        // reused across runs. That is why the cursor is closed here but the statement is not.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed. A missing
          // column makes getColumnIndexOrThrow throw, which surfaces through the LiveData
          // computation.
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          // Presized to the cursor's row count. An empty table yields an empty list, never null.
          final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once in the
          // ORDER BY order from the SQL.
          while(_cursor.moveToNext()) {
            final MedicineInfo _item;
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            // Only the three text columns can be NULL here; the rest are read with getInt or
            // getLong, which would turn a NULL into 0.
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            // Slot and taken columns are read back as ints, mirroring how the insert adapter bound
            // them as longs from int getters.
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            // save_boolean comes back as an int and is passed to the entity unchanged, so values
            // other than 0 and 1 would pass through as they are.
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            // Any non-zero stored value becomes true. For example, 1 reads as true, 0 as false,
            // and a stray 2 would also read as true.
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            // The constructor arguments follow the column order used by the adapters. Swapping two
            // same-typed arguments such as the morning and noon ints would compile but silently
            // scramble the data.
            _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if mapping throws, so a failed
          // recomputation does not leak cursors across repeated invalidations.
          _cursor.close();
        }
      }

      // The bound query object has to outlive every recomputation. It is released only when this
      // Callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking variant with no save_boolean filter, returning every medicine row ordered from the
   * highest key down, as a plain list on the calling thread.
   */
  @Override
  public List<MedicineInfo> getAllMedicineInfo() {
    // No WHERE clause, so rows with save_boolean 0 and 1 both appear. With keys 2, 8 and 4 the
    // list order is 8, 4, 2.
    final String _sql = "SELECT *  FROM medicine_info_list_table ORDER BY medicineId  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
      final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
      final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
      final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
      final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
      final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
      final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
      final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
      final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
      final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
      final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
      final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
      final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
      final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
      final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
      final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
      final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
      final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
      // An empty table produces an empty list rather than null.
      final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicineInfo _item;
        final long _tmpMedicineId;
        _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
        final String _tmpMedicineName;
        if (_cursor.isNull(_cursorIndexOfMedicineName)) {
          _tmpMedicineName = null;
        } else {
          _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
        }
        final String _tmpMedicineDescript;
        if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
          _tmpMedicineDescript = null;
        } else {
          _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
        }
        final int _tmpMedicineMorning;
        _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
        final int _tmpMedicineNoon;
        _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
        final int _tmpMedicineEvening;
        _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
        final int _tmpMedicineEtc;
        _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
        final String _tmpMedicineImagePath;
        if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
          _tmpMedicineImagePath = null;
        } else {
          _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
        }
        final int _tmpMedicineTakenMorning;
        _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
        final int _tmpMedicineTakenNoon;
        _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
        final int _tmpMedicineTakenEvening;
        _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
        final int _tmpMedicineTakenEtc;
        _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
        final int _tmpMedicineIsSave;
        _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
        final boolean _tmpMedicineMorningIsPin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
        _tmpMedicineMorningIsPin = _tmp != 0;
        final boolean _tmpMedicineNoonIsPin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
        _tmpMedicineNoonIsPin = _tmp_1 != 0;
        final boolean _tmpMedicineEveningIsPin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
        _tmpMedicineEveningIsPin = _tmp_2 != 0;
        final boolean _tmpMedicineEtcIsPin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
        _tmpMedicineEtcIsPin = _tmp_3 != 0;
        final boolean _tmpMedicineArchiveIsPin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
        _tmpMedicineArchiveIsPin = _tmp_4 != 0;
        _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released right after use because, unlike the LiveData variants,
      // nothing reuses it afterwards.
      _statement.release();
    }
  }

  /**
   * LiveData over rows with save_boolean 1, re-run whenever medicine_info_list_table changes, with
   * pinned rows first.
   */
  @Override
  public LiveData<List<MedicineInfo>> getArchiveMedicine() {
    // Sorting by pin_archive_boolean descending puts pinned rows first, then by key descending.
    // For example, (id 4, pin 0), (id 6, pin 1), (id 9, pin 0) come out as 6, 9, 4.
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE save_boolean = 1 ORDER BY       pin_archive_boolean DESC,       medicineId DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<List<MedicineInfo>>() {
      @Override
      public List<MedicineInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicineInfo _item;
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData over rows whose medicine_morning equals 1 and save_boolean equals 0, ordered with
   * pin_morning_boolean set first.
   */
  @Override
  public LiveData<List<MedicineInfo>> getMorningMedicine() {
    // Both filters must hold. A row with medicine_morning 1 but save_boolean 1 is excluded. Among
    // the matches, pinned rows sort before unpinned ones, and ties fall back to the larger
    // medicineId first.
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE medicine_morning = 1   AND save_boolean = 0 ORDER BY       pin_morning_boolean DESC,       medicineId DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<List<MedicineInfo>>() {
      @Override
      public List<MedicineInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          // Each recomputation builds a new list object, so observers receive a fresh list on
          // every change to the table, even when no matching row changed.
          final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicineInfo _item;
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor opened for this run is closed here. The statement stays bound for the next
          // invalidation and is freed in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape as getMorningMedicine, with medicine_noon = 1 as the filter and pin_noon_boolean as
   * the first sort key.
   */
  @Override
  public LiveData<List<MedicineInfo>> getNoonMedicine() {
    // For example, noon rows (id 3, pin 1) and (id 7, pin 0) are emitted as 3 then 7, because the
    // pin column outranks the key in the ordering.
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE medicine_noon = 1   AND save_boolean = 0 ORDER BY       pin_noon_boolean DESC,       medicineId DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<List<MedicineInfo>>() {
      @Override
      public List<MedicineInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicineInfo _item;
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData over rows with medicine_evening 1 and save_boolean 0, with pin_evening_boolean rows
   * first and then the newest key.
   */
  @Override
  public LiveData<List<MedicineInfo>> getEveningMedicine() {
    // A row whose evening column holds 2 or any value other than 1 is not listed, because the
    // filter compares for equality with 1.
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE medicine_evening = 1   AND save_boolean = 0 ORDER BY       pin_evening_boolean DESC,       medicineId DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<List<MedicineInfo>>() {
      @Override
      public List<MedicineInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicineInfo _item;
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData over rows with medicine_etc 1 and save_boolean 0, sorted by pin_etc_boolean and then
   * by key, both descending.
   */
  @Override
  public LiveData<List<MedicineInfo>> getEtcMedicine() {
    // Only the pin column matching this filter affects the order. A row pinned in another column
    // but not in pin_etc_boolean sorts as unpinned here.
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE medicine_etc = 1   AND save_boolean = 0 ORDER BY       pin_etc_boolean DESC,       medicineId DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<List<MedicineInfo>>() {
      @Override
      public List<MedicineInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          final List<MedicineInfo> _result = new ArrayList<MedicineInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicineInfo _item;
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            _item = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes a single medicine by key. It emits null while no row has that key and emits again
   * after any write to medicine_info_list_table, even writes to other rows.
   */
  @Override
  public LiveData<MedicineInfo> getMedicineWithIdLive(final long key) {
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE medicineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound once, before the LiveData is created. Every recomputation queries the same
    // id, so observing a different medicine needs a new call.
    _statement.bindLong(_argIndex, key);
    return __db.getInvalidationTracker().createLiveData(new String[]{"medicine_info_list_table"}, false, new Callable<MedicineInfo>() {
      @Override
      public MedicineInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
          final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
          final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
          final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
          final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
          final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
          final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
          final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
          final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
          final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
          final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
          final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
          final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
          final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
          final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
          final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
          final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
          final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
          final MedicineInfo _result;
          // medicineId is the WHERE key, so at most one row is expected. Only the first row is
          // mapped and any others are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpMedicineId;
            _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
            final String _tmpMedicineName;
            if (_cursor.isNull(_cursorIndexOfMedicineName)) {
              _tmpMedicineName = null;
            } else {
              _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
            }
            final String _tmpMedicineDescript;
            if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
              _tmpMedicineDescript = null;
            } else {
              _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
            }
            final int _tmpMedicineMorning;
            _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
            final int _tmpMedicineNoon;
            _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
            final int _tmpMedicineEvening;
            _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
            final int _tmpMedicineEtc;
            _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
            final String _tmpMedicineImagePath;
            if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
              _tmpMedicineImagePath = null;
            } else {
              _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
            }
            final int _tmpMedicineTakenMorning;
            _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
            final int _tmpMedicineTakenNoon;
            _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
            final int _tmpMedicineTakenEvening;
            _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
            final int _tmpMedicineTakenEtc;
            _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
            final int _tmpMedicineIsSave;
            _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
            final boolean _tmpMedicineMorningIsPin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
            _tmpMedicineMorningIsPin = _tmp != 0;
            final boolean _tmpMedicineNoonIsPin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
            _tmpMedicineNoonIsPin = _tmp_1 != 0;
            final boolean _tmpMedicineEveningIsPin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
            _tmpMedicineEveningIsPin = _tmp_2 != 0;
            final boolean _tmpMedicineEtcIsPin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
            _tmpMedicineEtcIsPin = _tmp_3 != 0;
            final boolean _tmpMedicineArchiveIsPin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
            _tmpMedicineArchiveIsPin = _tmp_4 != 0;
            _result = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
          } else {
            // A deleted or never-inserted key produces null. Observers have to handle a null
            // value, for example right after deleteItem removes the row they watch.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The blocking counterpart of getMedicineWithIdLive. It returns the mapped row or null when the
   * key is absent, and releases the query at once.
   */
  @Override
  public MedicineInfo getMedicineWithId(final long key) {
    final String _sql = "SELECT *  FROM medicine_info_list_table WHERE medicineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicineId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineId");
      final int _cursorIndexOfMedicineName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_name");
      final int _cursorIndexOfMedicineDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_descript");
      final int _cursorIndexOfMedicineMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_morning");
      final int _cursorIndexOfMedicineNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_noon");
      final int _cursorIndexOfMedicineEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_evening");
      final int _cursorIndexOfMedicineEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_etc");
      final int _cursorIndexOfMedicineImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_image_path");
      final int _cursorIndexOfMedicineTakenMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_morning");
      final int _cursorIndexOfMedicineTakenNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_noon");
      final int _cursorIndexOfMedicineTakenEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_evening");
      final int _cursorIndexOfMedicineTakenEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "taken_etc");
      final int _cursorIndexOfMedicineIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save_boolean");
      final int _cursorIndexOfMedicineMorningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_morning_boolean");
      final int _cursorIndexOfMedicineNoonIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_noon_boolean");
      final int _cursorIndexOfMedicineEveningIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_evening_boolean");
      final int _cursorIndexOfMedicineEtcIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_etc_boolean");
      final int _cursorIndexOfMedicineArchiveIsPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_archive_boolean");
      final MedicineInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMedicineId;
        _tmpMedicineId = _cursor.getLong(_cursorIndexOfMedicineId);
        final String _tmpMedicineName;
        if (_cursor.isNull(_cursorIndexOfMedicineName)) {
          _tmpMedicineName = null;
        } else {
          _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
        }
        final String _tmpMedicineDescript;
        if (_cursor.isNull(_cursorIndexOfMedicineDescript)) {
          _tmpMedicineDescript = null;
        } else {
          _tmpMedicineDescript = _cursor.getString(_cursorIndexOfMedicineDescript);
        }
        final int _tmpMedicineMorning;
        _tmpMedicineMorning = _cursor.getInt(_cursorIndexOfMedicineMorning);
        final int _tmpMedicineNoon;
        _tmpMedicineNoon = _cursor.getInt(_cursorIndexOfMedicineNoon);
        final int _tmpMedicineEvening;
        _tmpMedicineEvening = _cursor.getInt(_cursorIndexOfMedicineEvening);
        final int _tmpMedicineEtc;
        _tmpMedicineEtc = _cursor.getInt(_cursorIndexOfMedicineEtc);
        final String _tmpMedicineImagePath;
        if (_cursor.isNull(_cursorIndexOfMedicineImagePath)) {
          _tmpMedicineImagePath = null;
        } else {
          _tmpMedicineImagePath = _cursor.getString(_cursorIndexOfMedicineImagePath);
        }
        final int _tmpMedicineTakenMorning;
        _tmpMedicineTakenMorning = _cursor.getInt(_cursorIndexOfMedicineTakenMorning);
        final int _tmpMedicineTakenNoon;
        _tmpMedicineTakenNoon = _cursor.getInt(_cursorIndexOfMedicineTakenNoon);
        final int _tmpMedicineTakenEvening;
        _tmpMedicineTakenEvening = _cursor.getInt(_cursorIndexOfMedicineTakenEvening);
        final int _tmpMedicineTakenEtc;
        _tmpMedicineTakenEtc = _cursor.getInt(_cursorIndexOfMedicineTakenEtc);
        final int _tmpMedicineIsSave;
        _tmpMedicineIsSave = _cursor.getInt(_cursorIndexOfMedicineIsSave);
        final boolean _tmpMedicineMorningIsPin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMedicineMorningIsPin);
        _tmpMedicineMorningIsPin = _tmp != 0;
        final boolean _tmpMedicineNoonIsPin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineNoonIsPin);
        _tmpMedicineNoonIsPin = _tmp_1 != 0;
        final boolean _tmpMedicineEveningIsPin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMedicineEveningIsPin);
        _tmpMedicineEveningIsPin = _tmp_2 != 0;
        final boolean _tmpMedicineEtcIsPin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineEtcIsPin);
        _tmpMedicineEtcIsPin = _tmp_3 != 0;
        final boolean _tmpMedicineArchiveIsPin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMedicineArchiveIsPin);
        _tmpMedicineArchiveIsPin = _tmp_4 != 0;
        _result = new MedicineInfo(_tmpMedicineId,_tmpMedicineName,_tmpMedicineDescript,_tmpMedicineMorning,_tmpMedicineNoon,_tmpMedicineEvening,_tmpMedicineEtc,_tmpMedicineImagePath,_tmpMedicineTakenMorning,_tmpMedicineTakenNoon,_tmpMedicineTakenEvening,_tmpMedicineTakenEtc,_tmpMedicineIsSave,_tmpMedicineMorningIsPin,_tmpMedicineNoonIsPin,_tmpMedicineEveningIsPin,_tmpMedicineEtcIsPin,_tmpMedicineArchiveIsPin);
      } else {
        _result = null;
      }
      // The cursor was read fully before this return, so closing it in finally does not affect the
      // returned object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with taken_morning 0, medicine_morning 1 and save_boolean 0. It runs synchronously
   * and returns the count as an int.
   */
  @Override
  public int getBadgeMorning() {
    // For example, four rows with medicine_morning 1 and save_boolean 0, where one has
    // taken_morning 1, give 3. COUNT(medicineId) skips NULL keys and returns 0 when nothing
    // matches.
    final String _sql = "SELECT COUNT(medicineId)  FROM medicine_info_list_table WHERE taken_morning = 0  AND medicine_morning = 1   AND save_boolean = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields one row, so this branch normally reads the count. The
      // fallback of 0 covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same counting rule for the noon columns: taken_noon 0, medicine_noon 1 and save_boolean 0 must
   * all hold for a row to count.
   */
  @Override
  public int getBadgeNoon() {
    final String _sql = "SELECT COUNT(medicineId)  FROM medicine_info_list_table WHERE taken_noon = 0  AND medicine_noon = 1   AND save_boolean = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts evening rows not yet marked taken and not having save_boolean 1. It returns 0 on an
   * empty table.
   */
  @Override
  public int getBadgeEvening() {
    final String _sql = "SELECT COUNT(medicineId)  FROM medicine_info_list_table WHERE taken_evening = 0   AND medicine_evening = 1   AND save_boolean = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with taken_etc 0, medicine_etc 1 and save_boolean 0. Rows whose save_boolean is 1
   * never contribute, whatever their taken value.
   */
  @Override
  public int getBadgeEtc() {
    final String _sql = "SELECT COUNT(medicineId)  FROM medicine_info_list_table WHERE taken_etc = 0  AND medicine_etc = 1   AND save_boolean = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the time record with the highest medicinetimeId for one medicine, or null when that
   * medicine has none. The order follows key values, not the time columns.
   */
  @Override
  public MedicineTimeInfo getChipState(final long key) {
    // Filtering by medicine_info_Id and taking the largest key gives the record with the greatest
    // key. For example, records 12, 15 and 13 for medicine 4 return record 15.
    final String _sql = "SELECT *  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? ORDER BY medicinetimeId  DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicinetimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicinetimeId");
      final int _cursorIndexOfMedicineInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_info_Id");
      final int _cursorIndexOfMedicineTimeTableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_table_time");
      final int _cursorIndexOfMedicinetimeMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Morning");
      final int _cursorIndexOfMedicinetimeNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Noon");
      final int _cursorIndexOfMedicinetimeEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Evening");
      final int _cursorIndexOfMedicinetimeEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Etc");
      final MedicineTimeInfo _result;
      // Zero rows, meaning no time records for this medicine, gives null, so callers must
      // null-check before reading fields.
      if(_cursor.moveToFirst()) {
        final long _tmpMedicinetimeId;
        // Every time column is read with getLong. A NULL cell would come back as 0 instead of
        // null, since no isNull check is made.
        _tmpMedicinetimeId = _cursor.getLong(_cursorIndexOfMedicinetimeId);
        final long _tmpMedicineInfoId;
        _tmpMedicineInfoId = _cursor.getLong(_cursorIndexOfMedicineInfoId);
        final long _tmpMedicineTimeTableTime;
        _tmpMedicineTimeTableTime = _cursor.getLong(_cursorIndexOfMedicineTimeTableTime);
        final long _tmpMedicinetimeMorning;
        _tmpMedicinetimeMorning = _cursor.getLong(_cursorIndexOfMedicinetimeMorning);
        final long _tmpMedicinetimeNoon;
        _tmpMedicinetimeNoon = _cursor.getLong(_cursorIndexOfMedicinetimeNoon);
        final long _tmpMedicinetimeEvening;
        _tmpMedicinetimeEvening = _cursor.getLong(_cursorIndexOfMedicinetimeEvening);
        final long _tmpMedicinetimeEtc;
        _tmpMedicinetimeEtc = _cursor.getLong(_cursorIndexOfMedicinetimeEtc);
        _result = new MedicineTimeInfo(_tmpMedicinetimeId,_tmpMedicineInfoId,_tmpMedicineTimeTableTime,_tmpMedicinetimeMorning,_tmpMedicinetimeNoon,_tmpMedicinetimeEvening,_tmpMedicinetimeEtc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the record of this medicine with the largest medicine_time_table_time, or null. The
   * SQL is the same as in getChipStateNoon, getChipStateEvening and getChipStateEtc.
   */
  @Override
  public MedicineTimeInfo getChipStateMorning(final long key) {
    // Ordering by medicine_time_table_time instead of the key means that, for times 500 at id 2
    // and 300 at id 9, record 2 is returned even though 9 has the higher key.
    final String _sql = "SELECT *  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? ORDER BY medicine_time_table_time  DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicinetimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicinetimeId");
      final int _cursorIndexOfMedicineInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_info_Id");
      final int _cursorIndexOfMedicineTimeTableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_table_time");
      final int _cursorIndexOfMedicinetimeMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Morning");
      final int _cursorIndexOfMedicinetimeNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Noon");
      final int _cursorIndexOfMedicinetimeEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Evening");
      final int _cursorIndexOfMedicinetimeEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Etc");
      final MedicineTimeInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMedicinetimeId;
        _tmpMedicinetimeId = _cursor.getLong(_cursorIndexOfMedicinetimeId);
        final long _tmpMedicineInfoId;
        _tmpMedicineInfoId = _cursor.getLong(_cursorIndexOfMedicineInfoId);
        final long _tmpMedicineTimeTableTime;
        _tmpMedicineTimeTableTime = _cursor.getLong(_cursorIndexOfMedicineTimeTableTime);
        final long _tmpMedicinetimeMorning;
        _tmpMedicinetimeMorning = _cursor.getLong(_cursorIndexOfMedicinetimeMorning);
        final long _tmpMedicinetimeNoon;
        _tmpMedicinetimeNoon = _cursor.getLong(_cursorIndexOfMedicinetimeNoon);
        final long _tmpMedicinetimeEvening;
        _tmpMedicinetimeEvening = _cursor.getLong(_cursorIndexOfMedicinetimeEvening);
        final long _tmpMedicinetimeEtc;
        _tmpMedicinetimeEtc = _cursor.getLong(_cursorIndexOfMedicinetimeEtc);
        _result = new MedicineTimeInfo(_tmpMedicinetimeId,_tmpMedicineInfoId,_tmpMedicineTimeTableTime,_tmpMedicinetimeMorning,_tmpMedicinetimeNoon,_tmpMedicinetimeEvening,_tmpMedicinetimeEtc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getChipStateMorning, so for a given key both return the same record with
   * the greatest medicine_time_table_time.
   */
  @Override
  public MedicineTimeInfo getChipStateNoon(final long key) {
    final String _sql = "SELECT *  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? ORDER BY medicine_time_table_time  DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicinetimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicinetimeId");
      final int _cursorIndexOfMedicineInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_info_Id");
      final int _cursorIndexOfMedicineTimeTableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_table_time");
      final int _cursorIndexOfMedicinetimeMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Morning");
      final int _cursorIndexOfMedicinetimeNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Noon");
      final int _cursorIndexOfMedicinetimeEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Evening");
      final int _cursorIndexOfMedicinetimeEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Etc");
      final MedicineTimeInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMedicinetimeId;
        _tmpMedicinetimeId = _cursor.getLong(_cursorIndexOfMedicinetimeId);
        final long _tmpMedicineInfoId;
        _tmpMedicineInfoId = _cursor.getLong(_cursorIndexOfMedicineInfoId);
        final long _tmpMedicineTimeTableTime;
        _tmpMedicineTimeTableTime = _cursor.getLong(_cursorIndexOfMedicineTimeTableTime);
        final long _tmpMedicinetimeMorning;
        _tmpMedicinetimeMorning = _cursor.getLong(_cursorIndexOfMedicinetimeMorning);
        final long _tmpMedicinetimeNoon;
        _tmpMedicinetimeNoon = _cursor.getLong(_cursorIndexOfMedicinetimeNoon);
        final long _tmpMedicinetimeEvening;
        _tmpMedicinetimeEvening = _cursor.getLong(_cursorIndexOfMedicinetimeEvening);
        final long _tmpMedicinetimeEtc;
        _tmpMedicinetimeEtc = _cursor.getLong(_cursorIndexOfMedicinetimeEtc);
        _result = new MedicineTimeInfo(_tmpMedicinetimeId,_tmpMedicineInfoId,_tmpMedicineTimeTableTime,_tmpMedicinetimeMorning,_tmpMedicinetimeNoon,_tmpMedicinetimeEvening,_tmpMedicinetimeEtc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and mapping as getChipStateMorning. The returned record's evening column is
   * whatever that latest row holds.
   */
  @Override
  public MedicineTimeInfo getChipStateEvening(final long key) {
    final String _sql = "SELECT *  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? ORDER BY medicine_time_table_time  DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicinetimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicinetimeId");
      final int _cursorIndexOfMedicineInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_info_Id");
      final int _cursorIndexOfMedicineTimeTableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_table_time");
      final int _cursorIndexOfMedicinetimeMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Morning");
      final int _cursorIndexOfMedicinetimeNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Noon");
      final int _cursorIndexOfMedicinetimeEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Evening");
      final int _cursorIndexOfMedicinetimeEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Etc");
      final MedicineTimeInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMedicinetimeId;
        _tmpMedicinetimeId = _cursor.getLong(_cursorIndexOfMedicinetimeId);
        final long _tmpMedicineInfoId;
        _tmpMedicineInfoId = _cursor.getLong(_cursorIndexOfMedicineInfoId);
        final long _tmpMedicineTimeTableTime;
        _tmpMedicineTimeTableTime = _cursor.getLong(_cursorIndexOfMedicineTimeTableTime);
        final long _tmpMedicinetimeMorning;
        _tmpMedicinetimeMorning = _cursor.getLong(_cursorIndexOfMedicinetimeMorning);
        final long _tmpMedicinetimeNoon;
        _tmpMedicinetimeNoon = _cursor.getLong(_cursorIndexOfMedicinetimeNoon);
        final long _tmpMedicinetimeEvening;
        _tmpMedicinetimeEvening = _cursor.getLong(_cursorIndexOfMedicinetimeEvening);
        final long _tmpMedicinetimeEtc;
        _tmpMedicinetimeEtc = _cursor.getLong(_cursorIndexOfMedicinetimeEtc);
        _result = new MedicineTimeInfo(_tmpMedicinetimeId,_tmpMedicineInfoId,_tmpMedicineTimeTableTime,_tmpMedicinetimeMorning,_tmpMedicinetimeNoon,_tmpMedicinetimeEvening,_tmpMedicinetimeEtc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and mapping as the other time-ordered chip lookups. It returns null when the
   * medicine has no time records.
   */
  @Override
  public MedicineTimeInfo getChipStateEtc(final long key) {
    final String _sql = "SELECT *  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? ORDER BY medicine_time_table_time  DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMedicinetimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicinetimeId");
      final int _cursorIndexOfMedicineInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_info_Id");
      final int _cursorIndexOfMedicineTimeTableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_table_time");
      final int _cursorIndexOfMedicinetimeMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Morning");
      final int _cursorIndexOfMedicinetimeNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Noon");
      final int _cursorIndexOfMedicinetimeEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Evening");
      final int _cursorIndexOfMedicinetimeEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_time_Etc");
      final MedicineTimeInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMedicinetimeId;
        _tmpMedicinetimeId = _cursor.getLong(_cursorIndexOfMedicinetimeId);
        final long _tmpMedicineInfoId;
        _tmpMedicineInfoId = _cursor.getLong(_cursorIndexOfMedicineInfoId);
        final long _tmpMedicineTimeTableTime;
        _tmpMedicineTimeTableTime = _cursor.getLong(_cursorIndexOfMedicineTimeTableTime);
        final long _tmpMedicinetimeMorning;
        _tmpMedicinetimeMorning = _cursor.getLong(_cursorIndexOfMedicinetimeMorning);
        final long _tmpMedicinetimeNoon;
        _tmpMedicinetimeNoon = _cursor.getLong(_cursorIndexOfMedicinetimeNoon);
        final long _tmpMedicinetimeEvening;
        _tmpMedicinetimeEvening = _cursor.getLong(_cursorIndexOfMedicinetimeEvening);
        final long _tmpMedicinetimeEtc;
        _tmpMedicinetimeEtc = _cursor.getLong(_cursorIndexOfMedicinetimeEtc);
        _result = new MedicineTimeInfo(_tmpMedicinetimeId,_tmpMedicineInfoId,_tmpMedicineTimeTableTime,_tmpMedicinetimeMorning,_tmpMedicinetimeNoon,_tmpMedicinetimeEvening,_tmpMedicinetimeEtc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the medicine_time_Morning values of one medicine that fall in the inclusive range
   * first to second, largest first.
   */
  @Override
  public List<Long> getMorningTimeList(final long key, final long first, final long second) {
    // BETWEEN includes both ends. For example, with first 100 and second 200, stored values 100,
    // 150, 200 and 250 give [200, 150, 100]. If first is greater than second, no row matches and
    // the list is empty.
    final String _sql = "SELECT medicine_time_Morning  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? AND medicine_time_Morning BETWEEN ? AND ? ORDER BY medicine_time_Morning  DESC";
    // Three placeholders in SQL order: key for medicine_info_Id, then the lower and upper bounds.
    // _argIndex is set explicitly before each bind to keep them aligned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    _argIndex = 2;
    _statement.bindLong(_argIndex, first);
    _argIndex = 3;
    _statement.bindLong(_argIndex, second);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result holds one entry per matching row, in descending value order. Duplicate values
      // appear as many times as they are stored.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL cell is kept as a null element rather than skipped, so the list size equals the
        // number of rows returned.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Range query on medicine_time_Noon for one medicine. Inclusive bounds, descending values, empty
   * list when nothing matches.
   */
  @Override
  public List<Long> getNoonTimeList(final long key, final long first, final long second) {
    final String _sql = "SELECT medicine_time_Noon  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? AND medicine_time_Noon BETWEEN ? AND ? ORDER BY medicine_time_Noon  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    _argIndex = 2;
    _statement.bindLong(_argIndex, first);
    _argIndex = 3;
    _statement.bindLong(_argIndex, second);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Range query on medicine_time_Evening, with the same binding order of key, first and second as
   * the morning variant.
   */
  @Override
  public List<Long> getEveningTimeList(final long key, final long first, final long second) {
    final String _sql = "SELECT medicine_time_Evening  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? AND medicine_time_Evening BETWEEN ? AND ? ORDER BY medicine_time_Evening  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    _argIndex = 2;
    _statement.bindLong(_argIndex, first);
    _argIndex = 3;
    _statement.bindLong(_argIndex, second);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Range query on medicine_time_Etc. For example, bounds 0 to 0 return only entries whose value
   * is exactly 0.
   */
  @Override
  public List<Long> getEtcTimeList(final long key, final long first, final long second) {
    final String _sql = "SELECT medicine_time_Etc  FROM medicine_taken_time_list_table WHERE medicine_info_Id = ? AND medicine_time_Etc BETWEEN ? AND ? ORDER BY medicine_time_Etc  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    _argIndex = 2;
    _statement.bindLong(_argIndex, first);
    _argIndex = 3;
    _statement.bindLong(_argIndex, second);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first row of today_table, or null when the table is empty. No id is supplied, so
   * which stored row is returned does not depend on the caller.
   */
  @Override
  public Today getToday() {
    // There is no WHERE or ORDER BY clause. With several rows, the first one SQLite produces is
    // the one mapped, and the rest are ignored.
    final String _sql = "SELECT *  FROM today_table ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodayId = CursorUtil.getColumnIndexOrThrow(_cursor, "todayId");
      final int _cursorIndexOfTodayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "today_time");
      final int _cursorIndexOfTodayMorningTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_morning1");
      final int _cursorIndexOfTodayMorningTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_morning2");
      final int _cursorIndexOfTodayNoonTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_noon1");
      final int _cursorIndexOfTodayNoonTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_noon2");
      final int _cursorIndexOfTodayEveningTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_evening1");
      final int _cursorIndexOfTodayEveningTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_evening2");
      final int _cursorIndexOfTodayEtcTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_etc1");
      final int _cursorIndexOfTodayEtcTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "today_etc2");
      final Today _result;
      // Every column is read as a long, and Today is built from the ten values in the same order
      // the adapters bind them.
      if(_cursor.moveToFirst()) {
        final long _tmpTodayId;
        _tmpTodayId = _cursor.getLong(_cursorIndexOfTodayId);
        final long _tmpTodayTime;
        _tmpTodayTime = _cursor.getLong(_cursorIndexOfTodayTime);
        final long _tmpTodayMorningTime1;
        _tmpTodayMorningTime1 = _cursor.getLong(_cursorIndexOfTodayMorningTime1);
        final long _tmpTodayMorningTime2;
        _tmpTodayMorningTime2 = _cursor.getLong(_cursorIndexOfTodayMorningTime2);
        final long _tmpTodayNoonTime1;
        _tmpTodayNoonTime1 = _cursor.getLong(_cursorIndexOfTodayNoonTime1);
        final long _tmpTodayNoonTime2;
        _tmpTodayNoonTime2 = _cursor.getLong(_cursorIndexOfTodayNoonTime2);
        final long _tmpTodayEveningTime1;
        _tmpTodayEveningTime1 = _cursor.getLong(_cursorIndexOfTodayEveningTime1);
        final long _tmpTodayEveningTime2;
        _tmpTodayEveningTime2 = _cursor.getLong(_cursorIndexOfTodayEveningTime2);
        final long _tmpTodayEtcTime1;
        _tmpTodayEtcTime1 = _cursor.getLong(_cursorIndexOfTodayEtcTime1);
        final long _tmpTodayEtcTime2;
        _tmpTodayEtcTime2 = _cursor.getLong(_cursorIndexOfTodayEtcTime2);
        _result = new Today(_tmpTodayId,_tmpTodayTime,_tmpTodayMorningTime1,_tmpTodayMorningTime2,_tmpTodayNoonTime1,_tmpTodayNoonTime2,_tmpTodayEveningTime1,_tmpTodayEveningTime2,_tmpTodayEtcTime1,_tmpTodayEtcTime2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first settings row, or null when none has been inserted yet. Callers must handle
   * that null before reading any setting.
   */
  @Override
  public SettingsInfo getSettingsInfo() {
    final String _sql = "SELECT *  FROM settings_info_table ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsId");
      final int _cursorIndexOfSettingsNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsNightMode");
      final int _cursorIndexOfSettingsFullMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullMorning");
      final int _cursorIndexOfSettingsFullNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullNoon");
      final int _cursorIndexOfSettingsFullEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullEvening");
      final int _cursorIndexOfSettingsFullEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullEtc");
      final int _cursorIndexOfSettingsMorningText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsMorningText");
      final int _cursorIndexOfSettingsNoonText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsNoonText");
      final int _cursorIndexOfSettingsEveningText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsEveningText");
      final int _cursorIndexOfSettingsEtcText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsEtcText");
      final SettingsInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpSettingsId;
        _tmpSettingsId = _cursor.getLong(_cursorIndexOfSettingsId);
        final int _tmpSettingsNightMode;
        _tmpSettingsNightMode = _cursor.getInt(_cursorIndexOfSettingsNightMode);
        final int _tmpSettingsFullMorning;
        _tmpSettingsFullMorning = _cursor.getInt(_cursorIndexOfSettingsFullMorning);
        final int _tmpSettingsFullNoon;
        _tmpSettingsFullNoon = _cursor.getInt(_cursorIndexOfSettingsFullNoon);
        final int _tmpSettingsFullEvening;
        _tmpSettingsFullEvening = _cursor.getInt(_cursorIndexOfSettingsFullEvening);
        final int _tmpSettingsFullEtc;
        _tmpSettingsFullEtc = _cursor.getInt(_cursorIndexOfSettingsFullEtc);
        final String _tmpSettingsMorningText;
        // The four text columns keep SQL NULL as a Java null. The int columns use getInt and so
        // read NULL as 0.
        if (_cursor.isNull(_cursorIndexOfSettingsMorningText)) {
          _tmpSettingsMorningText = null;
        } else {
          _tmpSettingsMorningText = _cursor.getString(_cursorIndexOfSettingsMorningText);
        }
        final String _tmpSettingsNoonText;
        if (_cursor.isNull(_cursorIndexOfSettingsNoonText)) {
          _tmpSettingsNoonText = null;
        } else {
          _tmpSettingsNoonText = _cursor.getString(_cursorIndexOfSettingsNoonText);
        }
        final String _tmpSettingsEveningText;
        if (_cursor.isNull(_cursorIndexOfSettingsEveningText)) {
          _tmpSettingsEveningText = null;
        } else {
          _tmpSettingsEveningText = _cursor.getString(_cursorIndexOfSettingsEveningText);
        }
        final String _tmpSettingsEtcText;
        if (_cursor.isNull(_cursorIndexOfSettingsEtcText)) {
          _tmpSettingsEtcText = null;
        } else {
          _tmpSettingsEtcText = _cursor.getString(_cursorIndexOfSettingsEtcText);
        }
        _result = new SettingsInfo(_tmpSettingsId,_tmpSettingsNightMode,_tmpSettingsFullMorning,_tmpSettingsFullNoon,_tmpSettingsFullEvening,_tmpSettingsFullEtc,_tmpSettingsMorningText,_tmpSettingsNoonText,_tmpSettingsEveningText,_tmpSettingsEtcText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData over the first settings row. It re-runs after any write to settings_info_table and
   * emits null while the table is empty.
   */
  @Override
  public LiveData<SettingsInfo> getSettingsInfoLive() {
    final String _sql = "SELECT *  FROM settings_info_table ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only settings_info_table is watched, so writes to the medicine tables never cause this to
    // recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"settings_info_table"}, false, new Callable<SettingsInfo>() {
      @Override
      public SettingsInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsId");
          final int _cursorIndexOfSettingsNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsNightMode");
          final int _cursorIndexOfSettingsFullMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullMorning");
          final int _cursorIndexOfSettingsFullNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullNoon");
          final int _cursorIndexOfSettingsFullEvening = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullEvening");
          final int _cursorIndexOfSettingsFullEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsFullEtc");
          final int _cursorIndexOfSettingsMorningText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsMorningText");
          final int _cursorIndexOfSettingsNoonText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsNoonText");
          final int _cursorIndexOfSettingsEveningText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsEveningText");
          final int _cursorIndexOfSettingsEtcText = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsEtcText");
          final SettingsInfo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpSettingsId;
            _tmpSettingsId = _cursor.getLong(_cursorIndexOfSettingsId);
            final int _tmpSettingsNightMode;
            _tmpSettingsNightMode = _cursor.getInt(_cursorIndexOfSettingsNightMode);
            final int _tmpSettingsFullMorning;
            _tmpSettingsFullMorning = _cursor.getInt(_cursorIndexOfSettingsFullMorning);
            final int _tmpSettingsFullNoon;
            _tmpSettingsFullNoon = _cursor.getInt(_cursorIndexOfSettingsFullNoon);
            final int _tmpSettingsFullEvening;
            _tmpSettingsFullEvening = _cursor.getInt(_cursorIndexOfSettingsFullEvening);
            final int _tmpSettingsFullEtc;
            _tmpSettingsFullEtc = _cursor.getInt(_cursorIndexOfSettingsFullEtc);
            final String _tmpSettingsMorningText;
            if (_cursor.isNull(_cursorIndexOfSettingsMorningText)) {
              _tmpSettingsMorningText = null;
            } else {
              _tmpSettingsMorningText = _cursor.getString(_cursorIndexOfSettingsMorningText);
            }
            final String _tmpSettingsNoonText;
            if (_cursor.isNull(_cursorIndexOfSettingsNoonText)) {
              _tmpSettingsNoonText = null;
            } else {
              _tmpSettingsNoonText = _cursor.getString(_cursorIndexOfSettingsNoonText);
            }
            final String _tmpSettingsEveningText;
            if (_cursor.isNull(_cursorIndexOfSettingsEveningText)) {
              _tmpSettingsEveningText = null;
            } else {
              _tmpSettingsEveningText = _cursor.getString(_cursorIndexOfSettingsEveningText);
            }
            final String _tmpSettingsEtcText;
            if (_cursor.isNull(_cursorIndexOfSettingsEtcText)) {
              _tmpSettingsEtcText = null;
            } else {
              _tmpSettingsEtcText = _cursor.getString(_cursorIndexOfSettingsEtcText);
            }
            _result = new SettingsInfo(_tmpSettingsId,_tmpSettingsNightMode,_tmpSettingsFullMorning,_tmpSettingsFullNoon,_tmpSettingsFullEvening,_tmpSettingsFullEtc,_tmpSettingsMorningText,_tmpSettingsNoonText,_tmpSettingsEveningText,_tmpSettingsEtcText);
          } else {
            // An empty settings table yields a null emission. Inserting the first row later
            // triggers a recomputation that emits the new object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the first last-view row synchronously, mapping both columns as longs. It returns null
   * before any insertLastView call.
   */
  @Override
  public LastViewInfo getLastViewInfo() {
    final String _sql = "SELECT *  FROM last_view_info_table ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLastViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewId");
      final int _cursorIndexOfLastViewPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_view_page");
      final LastViewInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLastViewId;
        _tmpLastViewId = _cursor.getLong(_cursorIndexOfLastViewId);
        final long _tmpLastViewPage;
        _tmpLastViewPage = _cursor.getLong(_cursorIndexOfLastViewPage);
        _result = new LastViewInfo(_tmpLastViewId,_tmpLastViewPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converter classes, because every entity field stored by this DAO binds directly as
   * a long, an int-backed boolean or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
