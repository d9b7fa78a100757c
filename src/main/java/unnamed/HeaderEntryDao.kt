/*
 * Room DAO that stores a header row with its entry rows and reads them back grouped per header.
 * Each delete method also calls clearAll afterwards, inside the same transaction.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class HeaderEntryDao {

    @Insert
    abstract fun insertHeader(headerItem: HeaderItem): Long

    @Insert
    abstract fun insertEntries(entries: List<EntryItem>)

    @Query
    abstract fun queryEntries(limit: Int): List<HeaderAndEntry>

    @Query
    abstract fun clearAll()

    @Query
    abstract fun deleteEntriesByIds(ids: List<Long>)

    @Query
    abstract fun deleteEntryById(id: Long)

    @Transaction
    open fun insertHeaderWithEntries(headerItem: HeaderItem, entryItems: List<EntryItem>) {
        // The id returned for the inserted header is written into every entry before the entries
        // are inserted, so the caller's EntryItem objects are changed.
        val headerId = insertHeader(headerItem)
        entryItems.forEach {
            it.headerId = headerId
        }
        insertEntries(entryItems)
    }

    @Transaction
    open fun loadHeadersWithEntries(limit: Int): List<Pair<HeaderItem, List<EntryItem>>> {
        // Joined rows are grouped by headerId in first-seen order, and a header's data is taken
        // from the last row of its group.
        return queryEntries(limit).groupBy {
            it.headerId
        }.map {
            HeaderItem(
                data = it.value.last().headerData,
                id = it.key
            ) to it.value.map { e ->
                EntryItem(
                    id = e.entryId,
                    headerId = e.headerId,
                    data = e.entryData
                )
            }
        }
    }

    @Transaction
    open fun deleteEntries(entryIds: List<Long>) {
        // Delete in batches of 100 ids
        entryIds.chunked(100) {
            // For example, 250 ids give calls with 100, 100 and 50 ids, and an empty list makes no
            // call.
            deleteEntriesByIds(it)
        }
        clearAll()
    }

    @Transaction
    open fun deleteEntry(id: Long) {
        deleteEntryById(id)
        clearAll()
    }

    companion object
}
