package com.bramenia.android.frog.persistence

import androidx.room.Database
import unnamed.FrogDao
import androidx.room.RoomDatabase

/**
 * Room checks this version; changing FrogEntity requires a version bump and a migration.
 */
@Database(entities = [FrogEntity::class], version = 1, exportSchema = false)
abstract class StorageDatabase: RoomDatabase() {
    abstract fun getFrogDao(): FrogDao
}
