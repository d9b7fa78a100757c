/*
 * Sets up a Room database with two tables, carp_header and carp_entry, each holding a BLOB payload
 * under an autoincrement id; entries also carry header_id and timestamp. createOpenHelper gives
 * RoomOpenHelper a delegate for schema version 2, which creates, drops, opens and validates these
 * tables. Room calls that delegate while it opens or upgrades the file. An InvalidationTracker
 * watches both tables. The EntryDao is built lazily, once per database object, and clearAllTables
 * empties both tables in one transaction.
 */
package com.bramenia.android.carp.persist;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import unnamed.EntryDao;
import unnamed.EntryDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class CarpDatabase_Impl extends CarpDatabase {
  /**
   * Cached DAO, null until cacheDao first runs; volatile so a thread that skips the lock still
   * sees a fully built reference.
   */
  public volatile EntryDao carpDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string passed after the delegate is the same identity hash that createAllTables
    // writes into room_master_table, and RoomOpenHelper compares the two when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file where the table is already present without
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carp_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // header_id is a plain integer column with no foreign key or index, so the schema itself
        // neither checks that a header exists nor removes entries with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carp_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row holding the
        // current hash, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'deebe3e81d444674255e3c1e1d073633')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping both tables lets Room rebuild them through createAllTables when it falls back
        // to a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `carp_header`");
        _db.execSQL("DROP TABLE IF EXISTS `carp_entry`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, hence the guard; callbacks run
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker so anything it triggers already sees
        // the open database.
        mDatabase = _db;
        // Sets up invalidation tracking on this connection before the user callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers left in the file once migrations have run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Schema check that throws on mismatch instead of returning a result
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Expected carp_header shape; each Column is name, type, not-null flag and primary-key
        // position, where 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCarpHeader = new HashMap<String, TableInfo.Column>(2);
        _columnsCarpHeader.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        _columnsCarpHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarpHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarpHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarpHeader = new TableInfo("carp_header", _columnsCarpHeader, _foreignKeysCarpHeader, _indicesCarpHeader);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices, so any difference from the expected shape fails.
        final TableInfo _existingCarpHeader = TableInfo.read(_db, "carp_header");
        if (!_infoCarpHeader.equals(_existingCarpHeader)) {
          throw new IllegalStateException("Migration didn't properly handle carp_header(com.bramenia.android.carp.persist.HeaderItem).\n"
                  + " Expected:\n" + _infoCarpHeader + "\n"
                  + " Found:\n" + _existingCarpHeader);
        }
        // Expected carp_entry shape, with no foreign keys or indices, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsCarpEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsCarpEntry.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        _columnsCarpEntry.put("header_id", new TableInfo.Column("header_id", "INTEGER", true, 0));
        _columnsCarpEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarpEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarpEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarpEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarpEntry = new TableInfo("carp_entry", _columnsCarpEntry, _foreignKeysCarpEntry, _indicesCarpEntry);
        final TableInfo _existingCarpEntry = TableInfo.read(_db, "carp_entry");
        if (!_infoCarpEntry.equals(_existingCarpEntry)) {
          throw new IllegalStateException("Migration didn't properly handle carp_entry(com.bramenia.android.carp.persist.EntryItem).\n"
                  + " Expected:\n" + _infoCarpEntry + "\n"
                  + " Found:\n" + _existingCarpEntry);
        }
      }
    }, "deebe3e81d444674255e3c1e1d073633", "416ae010f490b5d667d16aa2938d044c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the actual helper under the configured name, with the
    // Room callback attached.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "carp_header","carp_entry");
  }

  @Override
  public EntryDao cacheDao() {
    // Fast path without a lock once the DAO exists; the locked re-check makes two threads arriving
    // together share one EntryDao_Impl.
    if (carpDao != null) {
      return carpDao;
    } else {
      synchronized(this) {
        if(carpDao == null) {
          carpDao = new EntryDao_Impl(this);
        }
        return carpDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction: if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, leaving both tables as they were.
      beginTransaction();
      _db.execSQL("DELETE FROM `carp_header`");
      _db.execSQL("DELETE FROM `carp_entry`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }
}
