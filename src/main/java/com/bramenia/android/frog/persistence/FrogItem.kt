package com.bramenia.android.frog.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored Frog record (a serialized tracking event waiting for upload) in table frog_item.
 */
@Entity(tableName = "frog_item")
class FrogItem(
    @ColumnInfo(name = "data", typeAffinity = ColumnInfo.BLOB)
    val data: ByteArray,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
)
