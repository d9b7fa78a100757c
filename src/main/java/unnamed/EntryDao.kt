/*
 * Room DAO that stores entries grouped under headers in the carp_entry and carp_header tables.
 * Inserting writes the header first and then its entries with the new header id. Reading joins
 * each entry to its header and regroups the rows by header id. Every delete removes entries by id
 * and then drops any header left with no entries, all inside one transaction.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class EntryDao {

    companion object

    @Transaction
    open fun deleteEntry(entryId: Long) {
        deleteById(entryId)
        // This runs after the entry delete so the entry's header is removed once it has no entries
        // left. Despite its name, deleteAll removes only headers that have no entries.
        deleteAll()
    }

    @Transaction
    open fun deleteEntries(entryIds: List<Long>) {
        // Delete in batches of 100 ids
        entryIds.chunked(100)
                .forEach {
                    deleteByIds(it)
                }
        deleteAll()
    }

    @Transaction
    open fun loadGroupedEntries(limit: Int): List<Pair<HeaderItem, List<EntryItem>>> {
        // LinkedHashMap keeps groups in the order each header first appears in the rows. For
        // example, rows with header ids 5, 3, 5 give groups 5 (two entries) and then 3 (one
        // entry).
        val result = LinkedHashMap<Long, MutableList<HeaderAndEntry>>()
        queryEntries(limit).forEach {
            result.getOrPut(it.headerId) {
                ArrayList()
            }.add(it)
        }
        return result.map { (headerId, entries) ->
            Pairs.pairOf(entries.first().headerData.let { HeaderItem(it, headerId) }, entries.map { EntryItem(it.entryData, it.headerId, it.entryId) })
        }
    }

    @Transaction
    open fun insertHeaderWithEntries(headerItem: HeaderItem, entryItems: List<EntryItem>) {
        // The generated header row id is written into every entry before the insert, so each entry
        // references the new header.
        val headerId = insertHeader(headerItem)
        entryItems.forEach {
            it.headerId = headerId
        }
        insertEntries(entryItems)
    }

    @Insert
    abstract fun insertHeader(headerItem: HeaderItem): Long

    @Insert
    abstract fun insertEntries(entries: List<EntryItem>)

    @Query(
        """
        DELETE FROM carp_header WHERE id IN
            (SELECT headerId FROM
                (SELECT header.id as headerId, entry.id as entryId
                    FROM carp_header as header
                        LEFT JOIN carp_entry as entry ON header.id = entry.header_id
                    WHERE entryId IS NULL))
    """
    )
    /**
     * The LEFT JOIN yields a null entry id for headers without entries, and only those headers are
     * deleted.
     */
    abstract fun deleteAll()

    @Query("DELETE FROM carp_entry WHERE id = :id")
    abstract fun deleteById(id: Long)

    @Query("DELETE FROM carp_entry WHERE id IN (:ids)")
    abstract fun deleteByIds(ids: List<Long>)

    @Query(
        """
        SELECT entry.header_id as headerId, entry.id as entryId,
            header.data as headerData, entry.data as entryData
            FROM carp_entry as entry
                INNER JOIN carp_header as header ON entry.header_id = header.id
            LIMIT :limit
    """
    )
    /**
     * The limit counts entry rows, not headers, so a header may come back with only some of its
     * entries.
     */
    abstract fun queryEntries(
            limit: Int): List<HeaderAndEntry>
}
