/*
 * Sets up a Room database for log data, with common_log_header rows and common_log_entry rows.
 * Each entry points to its header through header_id, backed by a cascading foreign key and an
 * index. createOpenHelper gives RoomOpenHelper a delegate for schema version 2 that creates,
 * drops, opens and validates the schema, and onOpen turns on the foreign-key enforcement that the
 * cascade needs. Room also gets one automatic migration, the DAO's required type converters and an
 * invalidation tracker over both tables. The DAO is built lazily once per database object, and
 * clearAllTables empties both tables in one transaction.
 */
package com.bramenia.android.common.log.persist;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import unnamed.CommonLogEntryMigration;
import androidx.room.DatabaseConfiguration;
import unnamed.CommonLogDao;
import unnamed.CommonLogDao_Impl;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class CommonLogDatabase_Impl extends CommonLogDatabase {
  /**
   * Cached DAO, null until commonLogDao first runs; volatile so the unlocked read sees a fully
   * built object.
   */
  public volatile CommonLogDao logDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The first string after the delegate equals the hash createAllTables stores in
    // room_master_table; RoomOpenHelper compares the stored and expected values on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_log_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ON DELETE CASCADE makes deleting a header also delete its entries, and header_id must
        // name an existing header id, but SQLite applies both only while foreign_keys is on for
        // the connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_log_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`header_id`) REFERENCES `common_log_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite does not index a foreign-key child column by itself; this index serves lookups by
        // header_id and the cascade's search for child rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_common_log_entry_header_id` ON `common_log_entry` (`header_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row with the current hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87805ad5c458baccc8dc3ff2770d957c')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `common_log_header`");
        db.execSQL("DROP TABLE IF EXISTS `common_log_entry`");
        // After the drop, every registered callback is told a destructive migration happened, so
        // it can react to the lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers left in the file after migrations.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCommonLogHeader = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, primary-key position (0 means not in the
        // key) and default value, none here.
        _columnsCommonLogHeader.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, 1));
        _columnsCommonLogHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonLogHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonLogHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonLogHeader = new TableInfo("common_log_header", _columnsCommonLogHeader, _foreignKeysCommonLogHeader, _indicesCommonLogHeader);
        // TableInfo.read inspects the live table; equals compares columns, foreign keys and
        // indices, so the header table must have none of the latter two.
        final TableInfo _existingCommonLogHeader = TableInfo.read(db, "common_log_header");
        if (!_infoCommonLogHeader.equals(_existingCommonLogHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "common_log_header(com.bramenia.android.common.log.persist.HeaderItem).\n"
                  + " Expected:\n" + _infoCommonLogHeader + "\n"
                  + " Found:\n" + _existingCommonLogHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonLogEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsCommonLogEntry.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, 1));
        _columnsCommonLogEntry.put("header_id", new TableInfo.Column("header_id", "INTEGER", true, 0, null, 1));
        _columnsCommonLogEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCommonLogEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonLogEntry = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the CREATE statement: parent table, on-delete CASCADE, on-update NO ACTION,
        // then child and parent columns. A table created without the constraint fails validation.
        _foreignKeysCommonLogEntry.add(new TableInfo.ForeignKey("common_log_header", "CASCADE", "NO ACTION",Arrays.asList("header_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommonLogEntry = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index on header_id, matching the CREATE INDEX statement.
        _indicesCommonLogEntry.add(new TableInfo.Index("index_common_log_entry_header_id", false, Arrays.asList("header_id"), Arrays.asList("ASC")));
        final TableInfo _infoCommonLogEntry = new TableInfo("common_log_entry", _columnsCommonLogEntry, _foreignKeysCommonLogEntry, _indicesCommonLogEntry);
        final TableInfo _existingCommonLogEntry = TableInfo.read(db, "common_log_entry");
        if (!_infoCommonLogEntry.equals(_existingCommonLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "common_log_entry(com.bramenia.android.common.log.persist.EntryItem).\n"
                  + " Expected:\n" + _infoCommonLogEntry + "\n"
                  + " Found:\n" + _existingCommonLogEntry);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87805ad5c458baccc8dc3ff2770d957c", "f4f87ae55bbaccf7bcfb6c80183ff524");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views, so both maps stay empty and only the two named tables are
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_log_header","common_log_entry");
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room receives exactly one migration, a new CommonLogEntryMigration.
    return Arrays.asList(new CommonLogEntryMigration());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, so callers need not supply any AutoMigrationSpec instances.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _map = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters its implementation lists, so Room can check that they were
    // supplied.
    _map.put(CommonLogDao.class, CommonLogDao_Impl.getRequiredConverters());
    return _map;
  }

  @Override
  public CommonLogDao commonLogDao() {
    // Unlocked fast path once built; the locked re-check lets only one CommonLogDao_Impl be
    // created when threads race.
    if (logDao != null) {
      return logDao;
    } else {
      synchronized(this) {
        if(logDao == null) {
          logDao = new CommonLogDao_Impl(this);
        }
        return logDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls both
      // back.
      beginTransaction();
      // With foreign keys on, this DELETE already cascades to every entry that has a header; the
      // next statement clears any entries still left.
      _db.execSQL("DELETE FROM `common_log_header`");
      _db.execSQL("DELETE FROM `common_log_entry`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }
}
