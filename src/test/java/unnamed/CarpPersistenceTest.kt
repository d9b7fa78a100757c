/*
 * The Carp store is written and read back, with a real database under Robolectric. One cached byte
 * stream holds three framed records: a header, then two entries. It is saved in one call, then
 * queried as a batch whose records are decoded from their framed form. The batch puts the header
 * first and the entries newest first, and it returns one id for each stored entry. Deleting those
 * ids empties the store. The second test caps the byte budget so that only the header and the
 * newest entry fit.
 */
package unnamed

import com.google.protobuf.CodedInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Carp event logger's store (CarpPersistence over CarpDatabase): a cached stream of a user
 * header and two log records that failed to upload is kept in carp_header / carp_entry, read back
 * as one batch (header and last record first) and removed once sent.
 */
@RunWith(RobolectricTestRunner::class)
class CarpPersistenceTest {
    private val header = HeaderMessage.newBuilder().userId(42).build().encodeHeader()
    /**
     * The first argument of toRecord ends up as the CrawlRecord's length field, 1 here and 2
     * below, which is how the test tells the two entries apart.
     */
    private val first = ReportRequest.Builder("/carp/first").build().toRecord(1, 1_000L).encodeEntry()
    private val second = ReportRequest.Builder("/carp/second").build().toRecord(2, 2_000L).encodeEntry()

    /** The payload of one framed record: type byte, then the length-prefixed message. */
    private fun payload(record: ByteArray) = CodedInputStream.newInstance(record).run {
        // Skips the record-type byte, so the length-prefixed message that follows can be read.
        readRawByte()
        readBytes()
    }

    @Test
    fun storedLogsAreReadBackAsOneBatchThenDeleted() = runBlocking {
        val store = CarpPersistence(RuntimeEnvironment.getApplication(), true)
        assertTrue(store.saveEntries(header + first + second))

        // The second argument is a byte budget, here 1 MiB (1,048,576 bytes), which holds all
        // three records easily.
        val (batch, ids) = store.queryCarpEntries(10, 1024 * 1024)
        val records = batch!!.toEntryFlow().toList()
        // The header comes first and is followed by the entries, newest first.
        assertEquals(listOf(ProtoRecordType.HEADER, ProtoRecordType.ENTRY, ProtoRecordType.ENTRY), records.map { it.first })
        assertEquals(42, HeaderMessage.PARSER.parseFrom(payload(records[0].second)).userId)
        // Lengths 2 then 1: second, which was saved last, is returned before first.
        assertEquals(listOf(2L, 1L), records.drop(1).map { CrawlRecord.PARSER.parseFrom(payload(it.second)).length })
        // There are two ids, one per entry, while the header has no id of its own.
        assertEquals(2, ids.size)

        assertTrue(store.deleteEntries(ids))
        val (left, leftIds) = store.queryCarpEntries(10, 1024 * 1024)
        // With every entry deleted, the query returns a null batch rather than a header alone, and
        // an empty id list.
        assertNull(left)
        assertTrue(leftIds.isEmpty())
    }

    @Test
    fun batchStopsAtTheSizeLimit() = runBlocking {
        val store = CarpPersistence(RuntimeEnvironment.getApplication(), true)
        assertTrue(store.saveEntries(header + first + second))

        // room for the header and the last record only: the earlier record waits for the next batch
        val (batch, ids) = store.queryCarpEntries(10, header.size + second.size)
        // The budget is exactly header.size + second.size, so first is left for a later batch. The
        // batch bytes are just the header and second joined together.
        assertEquals((header + second).toList(), batch!!.toList())
        assertEquals(1, ids.size)
    }
}
