/*
 * sendPacket stores each record as a row stamped with the clock's time. fetchPackets hands back
 * the oldest rows with a token of their ids, and acknowledgeToken deletes just those rows. A
 * fetched batch stays stored until it is acknowledged, so an unacknowledged batch is fetched
 * again. All database work runs on the IO dispatcher.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.bramenia.android.frog.persistence.FrogItem
import com.bramenia.android.frog.persistence.StorageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Frog's persistent queue: batches whose upload failed are kept in a Room database (one row per
 * record) and taken out again, oldest first, on a later upload tick. Production and test clients
 * keep separate databases.
 */
class LocalStorage(
    context: Context,
    private val clock: TimeSource,
    production: Boolean,
) : PacketQueue {

    /**
     * acknowledgeToken casts to this type, so a token not made by fetchPackets fails with
     * ClassCastException.
     */
    private class IdsToken(val ids: List<Long>) : PacketQueue.PacketToken

    private val database: StorageDatabase =
        Room.databaseBuilder(
            context.applicationContext,
            StorageDatabase::class.java,
            if (production) "frog.db" else "frog-dev.db"
        ).build()

    private val dao: FrogItemDao
        get() = database.getFrogDao()

    /**
     * Takes at most count records, and no more than limitSize bytes of them (always at least one).
     */
    override suspend fun fetchPackets(count: Int, limitSize: Int): Pair2<ChunkedBytes, PacketQueue.PacketToken>? =
        withContext(Dispatchers.IO) {
            val items = dao.getOldest(count)
            if (items.isEmpty()) {
                return@withContext null
            }
            val taken = ArrayList<FrogItem>()
            var size = 0
            for (item in items) {
                // Take limitSize 100 and sizes 60, 50, 10: 60 is taken, 60 plus 50 exceeds 100,
                // and the loop stops without reaching 10. A first record larger than the limit is
                // still taken.
                if (taken.isNotEmpty() && size + item.data.size > limitSize) {
                    break
                }
                taken.add(item)
                size += item.data.size
            }
            Pair2(ChunkedBytes(taken.map { it.data }), IdsToken(taken.map { it.id }))
        }

    override suspend fun acknowledgeToken(token: PacketQueue.PacketToken): Boolean =
        withContext(Dispatchers.IO) {
            val ids = (token as IdsToken).ids
            // True only when the deleted count equals the number of ids in the token.
            dao.deleteByIds(ids) == ids.size
        }

    override suspend fun sendPacket(packet: ChunkedBytes): Boolean =
        withContext(Dispatchers.IO) {
            // A packet with null chunks is not stored and reports false.
            val chunks = packet.chunks ?: return@withContext false
            // One timestamp is shared by every row of the packet.
            val now = clock.now()
            dao.insertAll(chunks.map { FrogItem(it, now) })
            true
        }
}
