package com.bramenia.android.frog.persistence

import androidx.room.Database
import unnamed.FrogItemDao
import androidx.room.RoomDatabase

/**
 * Room checks this version; changing FrogItem requires a version bump and a migration.
 */
@Database(entities = [FrogItem::class], version = 1, exportSchema = false)
abstract class StorageDatabase: RoomDatabase() {
    abstract fun getFrogDao(): FrogItemDao
}
