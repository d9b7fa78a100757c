package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 and the timestamp are taken at construction time.
 */
@Entity
class CachedBlob(
    @ColumnInfo val data: ByteArray,
    @ColumnInfo val timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey val id: Long = 0
)
