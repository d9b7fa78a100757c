package com.bramenia.android.carp.persist

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.EntryDao
import unnamed.EntryItem
import unnamed.HeaderItem

@Database(
    entities = [HeaderItem::class, EntryItem::class],
    version = 1,
)
/**
 * Room schema version 1 holding the carp_header and carp_entry rows.
 */
abstract class CarpDatabase : RoomDatabase() {

    abstract fun cacheDao(): EntryDao
}
