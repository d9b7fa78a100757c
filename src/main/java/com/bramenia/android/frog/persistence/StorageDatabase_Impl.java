/*
 * Room database implementation for one table, frog_item, which holds a BLOB payload, a timestamp
 * and an auto-increment id. createOpenHelper builds the schema at version 1, checks the table's
 * shape after migrations, and on open hands the database to the invalidation tracker and runs the
 * registered callbacks. getFrogDao creates the single DAO lazily, and clearAllTables empties the
 * table inside a transaction.
 */
package com.bramenia.android.frog.persistence;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import unnamed.FrogItemDao;
import unnamed.FrogItemDao_Impl;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class StorageDatabase_Impl extends StorageDatabase {
    /**
     * volatile makes a DAO built under the lock visible to threads that read the field without
     * locking.
     */
    public volatile FrogItemDao frogItemDao;

    @Override
    public FrogItemDao getFrogDao() {
        FrogItemDao dao;
        // Fast path with no lock once the DAO exists. The check is repeated inside the lock so two
        // racing threads cannot each create a DAO.
        if (this.frogItemDao != null) {
            return this.frogItemDao;
        }
        synchronized (this) {
            if (this.frogItemDao == null) {
                this.frogItemDao = new FrogItemDao_Impl(this);
            }
            dao = this.frogItemDao;
        }
        return dao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only frog_item is observed, and the shadow-table and view maps are empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "frog_item");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version that migrations are checked against.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Both data and timestamp are NOT NULL, so inserts must supply both, while id is
                // generated by AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `frog_item` (`data` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below, so Room
                // can compare the stored schema with the compiled one on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '202d12163e828f659036af1e23b64e59')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `frog_item`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Callbacks may be null when none were registered. Each registered callback sees
                // the new database in list order.
                if (StorageDatabase_Impl.this.mCallbacks != null) {
                    int size = StorageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) StorageDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised and before user callbacks
                // run, so both see an open database.
                StorageDatabase_Impl.this.mDatabase = db;
                StorageDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (StorageDatabase_Impl.this.mCallbacks != null) {
                    int size = StorageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) StorageDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // The last argument is the column's primary-key position: 1 for id, and 0 for the
                // columns that are not part of the key.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                columns.put("data", new TableInfo.Column("data", "BLOB", true, 0));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("frog_item", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "frog_item");
                // Any difference in columns, types, nullability, keys or indices from the expected
                // table after a migration stops the open with this exception.
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle frog_item(com.bramenia.android.frog.persistence.FrogItem).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
            }
        }, "202d12163e828f659036af1e23b64e59", "11aa8a2e71d5522b5eb02bc6b10d6635");
        // The database file name and the callback come from Room's configuration. The configured
        // factory then builds the actual helper.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelperCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete runs synchronously.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back.
            beginTransaction();
            _db.execSQL("DELETE FROM `frog_item`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
