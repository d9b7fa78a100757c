/*
 * Stores common log records in Room as one header row shared by many entry rows. Inserts write the
 * header first and stamp its id into each entry inside one transaction. Reads join entries back to
 * their header and regroup them. Every removal path ends with deleteOrphanHeaders, so a header
 * never outlives its last entry.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * The common log's store (common_log_header / common_log_entry): entries point at the header they
 * were written under, and a header goes once none of its entries is left.
 */
@Dao
abstract class CommonLogDao {

    /**
     * REPLACE means a header with an existing primary key overwrites the old row. The returned
     * Long is the row id that the entries then point at.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHeader(headerItem: HeaderItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEntries(items: List<EntryItem>)

    @Query(
        """
        SELECT entry.header_id as headerId, entry.id as entryId,
            header.data as headerData, entry.data as entryData
            FROM common_log_entry as entry
                INNER JOIN common_log_header as header ON entry.header_id = header.id
            LIMIT :limit
    """
    )
    /**
     * The inner join drops entries whose header is missing. With no ORDER BY, the database decides
     * which rows fill the limit and in what order.
     */
    abstract fun queryEntries(limit: Int): List<HeaderAndEntry>

    @Query("DELETE FROM common_log_entry WHERE id IN (:ids)")
    abstract fun deleteEntries(ids: List<Long>)

    /**
     * The comparison is strict, so an entry stamped exactly at the timestamp is kept.
     */
    @Query("DELETE FROM common_log_entry WHERE timestamp < :timestamp")
    abstract fun deleteOldEntries(timestamp: Long)

    /**
     * The left join gives a null entry id for headers that no entry references; only those headers
     * are deleted.
     */
    @Query(
        """
        DELETE FROM common_log_header WHERE id IN
            (SELECT headerId FROM
                (SELECT header.id as headerId, entry.id as entryId
                    FROM common_log_header as header
                        LEFT JOIN common_log_entry as entry ON header.id = entry.header_id
                    WHERE entryId IS NULL))
    """
    )
    abstract fun deleteOrphanHeaders()

    /** The header's new row id is written into each entry before the entries go in. */
    @Transaction
    open fun insertHeaderWithEntries(headerItem: HeaderItem, items: List<EntryItem>) {
        // The header goes in first so its generated id exists before the entries are written.
        val headerId = insertHeader(headerItem)
        items.forEach {
            // The passed EntryItem objects are modified in place.
            it.headerId = headerId
        }
        insertEntries(items)
    }

    /** Up to [limit] entries, grouped under their header in query order. */
    @Transaction
    open fun queryHeadersWithEntries(limit: Int): List<Pair<HeaderItem, List<EntryItem>>> {
        // groupBy keeps the order in which header ids first appear. Each header's data comes from
        // its first row, because all rows of one header share the same data.
        return queryEntries(limit).groupBy { it.headerId }.map { (headerId, rows) ->
            HeaderItem(rows.first().headerData, headerId) to rows.map { EntryItem(it.entryData, it.headerId, it.entryId) }
        }
    }

    @Transaction
    open fun removeEntries(ids: List<Long>) {
        // Delete in batches of 100 ids
        ids.chunked(100).forEach {
            // Batching keeps each IN list at 100 parameters or fewer. For example, 250 ids run as
            // three deletes of 100, 100 and 50.
            deleteEntries(it)
        }
        // Runs once after all batches, inside the same transaction, so headers left empty by any
        // batch are removed.
        deleteOrphanHeaders()
    }

    @Transaction
    open fun removeOldEntries(timestamp: Long) {
        deleteOldEntries(timestamp)
        // Cleans up after the age-based delete in the same way as removeEntries.
        deleteOrphanHeaders()
    }
}
