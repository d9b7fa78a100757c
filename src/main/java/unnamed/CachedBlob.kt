package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp is taken at construction time; the default id of 0 lets Room generate a new id on
 * insert.
 */
@Entity
class CachedBlob(
    @ColumnInfo val data: ByteArray,
    @ColumnInfo val timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
