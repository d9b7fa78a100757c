/*
 * Room entity holding a byte array under a Long key, hashed by array content.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HeaderItem(@ColumnInfo val data: ByteArray, @PrimaryKey val id: Long = 0) {
    override fun hashCode(): Int {
        return 31 * data.contentHashCode() + id.hashCode()
    }
}
