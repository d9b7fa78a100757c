/*
 * Room database at schema version 1 holding the header and entry item tables, reached through its
 * DAO.
 */
package com.bramenia.android.common.log.persist

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CommonLogDao
import unnamed.EntryItem
import unnamed.HeaderItem

@Database(entities = [HeaderItem::class, EntryItem::class], version = 1, exportSchema = false)
internal abstract class CommonLogDatabase : RoomDatabase() {
    abstract fun commonLogDao(): CommonLogDao
}
