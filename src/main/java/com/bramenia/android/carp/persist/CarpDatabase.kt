package com.bramenia.android.carp.persist

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.EntryDao

@Database(
    entities = [CacheEntry::class],
    version = 1,
)
/**
 * Room schema version 1 holding only CacheEntry rows.
 */
abstract class CarpDatabase : RoomDatabase() {

    abstract fun cacheDao(): EntryDao
}
