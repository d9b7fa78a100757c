package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Arrays

@Entity
class EntryItem(
    @ColumnInfo val data: ByteArray,
    @ColumnInfo var headerId: Long = 0L,
    @PrimaryKey val id: Long = 0L,
    @ColumnInfo val timestamp: Long = System.currentTimeMillis()
) {
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + headerId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryItem) return false
        return data == other.data &&
                headerId == other.headerId &&
                id == other.id &&
                timestamp == other.timestamp
    }

    override fun toString(): String {
        return "EntryItem(data=${Arrays.toString(data)}, headerId=$headerId, id=$id, timestamp=$timestamp)"
    }
}
