/*
 * Room row shape that pairs a header and an entry, each carrying its id and its raw byte data.
 */
package unnamed

import androidx.room.ColumnInfo

data class HeaderAndEntry(
    @ColumnInfo val headerId: Long,
    @ColumnInfo val entryId: Long,
    @ColumnInfo val headerData: ByteArray,
    @ColumnInfo val entryData: ByteArray
)
