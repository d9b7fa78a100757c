/*
 * A Room entity holds a byte payload with a header id, a key and a creation time that defaults to
 * the moment of construction. equals, hashCode and toString are overridden so the array is
 * compared, hashed and printed by its contents rather than by reference.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Arrays

@Entity
data class EntryItem(
    @ColumnInfo
    val data: ByteArray,
    @ColumnInfo
    var headerId: Long = 0L,
    @PrimaryKey
    val id: Long = 0L,
    @ColumnInfo
    val timestamp: Long = System.currentTimeMillis()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryItem) return false

        // contentEquals compares the bytes, so two items holding equal bytes in separate arrays
        // are equal, matching hashCode's use of contentHashCode.
        if (!data.contentEquals(other.data)) return false
        if (headerId != other.headerId) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // headerId is a var and part of the hash, so changing it while the item is in a hash-based
        // set, or used as a map key, makes it unfindable there.
        result = 31 * result + headerId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntryItem(data=${Arrays.toString(data)}, headerId=$headerId, id=$id, timestamp=$timestamp)"
    }
}
