/*
 * Stores carp records in a Room database and returns them in size-limited batches. Incoming bytes
 * are grouped by header in parseEntries, and each group is inserted through the DAO. Queries load
 * grouped rows, and buildBatch joins them into one byte array together with the ids of the entries
 * it included. If the database cannot be built, databaseReady is false, and every operation
 * returns an empty result or false without touching the database.
 */
package unnamed

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import android.content.Context
import android.database.SQLException
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bramenia.android.carp.persist.CarpDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CarpPersistence(
    context: Context,
    isOnline: Boolean
) : CarpStore {

    private val databaseName: String
    private lateinit var database: CarpDatabase
    private var databaseReady: Boolean
    private val migration: Migration

    init {
        // The online and offline cases open different database files, so their data is kept apart.
        databaseName = if (isOnline) {
            "CarpDatabase"
        } else {
            "CarpDatabase_InHouse"
        }
        migration = CarpMigration1To2()
        databaseReady = true
        @Suppress("TooGenericExceptionCaught", "RedundantSuppression")
        try {
            database = Room.databaseBuilder(
                context,
                CarpDatabase::class.java,
                databaseName
            ).addMigrations(migration).build()
        } catch (e: SQLException) {
            CarpLog.logError("Database init failed, disable data persisting.")
            databaseReady = false
        }
    }

    override suspend fun queryCarpEntries(requestCount: Int, limitSize: Int): Pair<ByteArray?, List<Long>> {
        if (!databaseReady) {
            return Pair(null, emptyList())
        }
        // Any Throwable is caught and logged, so the caller sees a failed query the same way as an
        // empty one: no bytes and no ids.
        return withContext(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught", "RedundantSuppression")
            try {
                val carpBundles: List<Pair<HeaderItem, List<EntryItem>>> =
                    database.cacheDao().loadGroupedEntries(requestCount)
                return@withContext buildBatch(carpBundles, limitSize)
            } catch (t: Throwable) {
                CarpLogger.onError(t)
                CarpLog.logError("Query carp database entries failed.")
                return@withContext Pair(null, emptyList())
            }
        }
    }

    override suspend fun deleteEntries(entryIds: List<Long>): Boolean {
        if (!databaseReady) {
            return false
        }
        return withContext(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught", "SwallowedException", "RedundantSuppression")
            try {
                // The DAO result is replaced by true, so true only means that no SQLException was
                // thrown. Other exceptions reach the caller.
                return@withContext database.cacheDao().deleteEntries(entryIds)
                    .let { true }
            } catch (e: SQLException) {
                return@withContext false
            }
        }
    }

    override suspend fun deleteEntry(entryId: Long): Boolean {
        if (!databaseReady) {
            return false
        }
        return withContext(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught", "SwallowedException", "RedundantSuppression")
            try {
                return@withContext database.cacheDao().deleteEntry(entryId)
                    .let { true }
            } catch (e: SQLException) {
                return@withContext false
            }
        }
    }

    override suspend fun saveEntries(entries: ByteArray): Boolean {
        if (!databaseReady) {
            return false
        }
        return withContext(Dispatchers.IO) {
            @Suppress(
                "TooGenericExceptionCaught",
                "SwallowedException",
                "TooGenericExceptionThrown",
                "RedundantSuppression"
            )
            try {
                // All parsing finishes before the first insert, so malformed input stores nothing.
                val carpBundles: List<Pair<HeaderItem, List<EntryItem>>> = parseEntries(entries)

                for (bundle in carpBundles) {
                    database.cacheDao().insertHeaderWithEntries(bundle.first, bundle.second)
                }
                return@withContext true
            } catch (e: SQLException) {
                return@withContext false
            } catch (e: InvalidProtocolBufferException) {
                return@withContext false
            }
        }
    }

    /**
     * Packs bundles in order. Each bundle first adds its header and last entry, and only if both
     * fit. The remaining entries then follow one by one, and the first entry that does not fit
     * ends the whole batch. Ids are collected only for entries. Example with limitSize 100: a
     * 10-byte header and a 20-byte last entry give 30, a 30-byte entry gives 60, and a 50-byte
     * entry would reach 110. The result is 60 bytes with two ids.
     */
    private fun buildBatch(
        data: List<Pair<HeaderItem, List<EntryItem>>>,
        limitSize: Int
    ): Pair<ByteArray?, List<Long>> {
        // Only empty input gives a null array. If nothing fits, the result is an empty array with
        // no ids.
        if (data.isEmpty()) {
            return Pair(null, emptyList())
        }

        val batch: MutableList<ByteArray> = mutableListOf()
        var batchSize = 0
        val entryIds: MutableList<Long> = mutableListOf()
        bundleIterator@ for (item in data) {
            val header: HeaderItem = item.first
            val entries: List<EntryItem> = item.second

            // A bundle without entries is skipped, so its header is never sent alone.
            if (entries.isEmpty()) {
                continue
            }

            val headerSize: Int = header.data.size
            val footer: EntryItem = entries.last()
            val footerSize: Int = footer.data.size

            // Stop the batch once the header and the last entry no longer fit into the size limit.
            if (headerSize + footerSize + batchSize > limitSize) {
                break
            }

            batch.add(header.data)
            batch.add(footer.data)

            batchSize += headerSize + footerSize
            entryIds.add(footer.id)

            for (entry in entries.subList(0, entries.size - 1)) {
                val entrySize: Int = entry.data.size

                if (entrySize + batchSize > limitSize) {
                    break@bundleIterator
                }

                batch.add(entry.data)
                batchSize += entrySize
                entryIds.add(entry.id)
            }
        }

        // The array size is exactly the summed lengths, so the raw writes fill it completely.
        val result: ByteArray = ByteArray(batchSize)
        val resultOutput: CodedOutputStream = CodedOutputStream.newInstance(result)
        for (entry in batch) {
            resultOutput.writeRawBytes(entry)
        }
        resultOutput.flush()

        return Pair(result, entryIds)
    }

    /**
     * Each header opens a new group that collects the entries after it, and other record kinds are
     * ignored. Entries before the first header are never stored. A header followed directly by
     * another header yields a group with an empty list.
     */
    private fun parseEntries(dataEntries: ByteArray): List<Pair<HeaderItem, List<EntryItem>>> {
        val ret = ArrayList<Pair<HeaderItem, List<EntryItem>>>()

        var currentHeader: HeaderItem? = null
        var currentEntries = ArrayList<EntryItem>()
        val items = dataEntries.toEntryFlow()
        for (item in items) {
            val kind: ProtoRecordType = item.first
            val data: ByteArray = item.second

            when (kind) {
                ProtoRecordType.HEADER -> {
                    if (currentHeader != null) {
                        ret.add(Pairs.pairOf(currentHeader, currentEntries))
                    }
                    currentHeader = HeaderItem(data)
                    currentEntries = ArrayList<EntryItem>()
                }
                ProtoRecordType.ENTRY -> currentEntries.add(EntryItem(data))
                else -> {
                }
            }
        }
        // The last group has no following header to close it, so it is added here.
        if (currentHeader != null) {
            ret.add(Pairs.pairOf(currentHeader, currentEntries))
        }

        return ret
    }

    /**
     * Registered so that a version 1 database opens as version 2 with no schema change.
     */
    class CarpMigration1To2 : Migration(1, 2) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes between version 1 and 2.
        }
    }

    companion object
}
