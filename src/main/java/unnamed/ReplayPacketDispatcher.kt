/*
 * Buffers, dispatches and discards replay packet batches. While buffering, submitted batches are
 * stored. Otherwise they run on a single worker thread, which sends video chunks to ReplayEngine
 * and user-data and radio chunks to the callback. flushBuffered ends buffering and resubmits the
 * stored batches as confirmed, in the order they arrived. pause and resume toggle a volatile flag
 * that is checked for each packet. The bufferedPackets lock guards both the list and changes to
 * buffering.
 */
package unnamed

import android.util.Log
import com.vallenix.zebra.live.engine.IReplayEngineCallback
import com.vallenix.zebra.live.engine.ReplayEngine
import java.util.concurrent.Executors

/**
 *  点播数据分发器。
 *  主要处理数据的缓冲、分发和回收。
 */
class ReplayPacketDispatcher(private val callback: IReplayEngineCallback) {
    /**
     * Starts as true, so packets submitted before the first flushBuffered are held.
     */
    private var buffering: Boolean = true
    private val bufferedPackets: MutableList<Array<StreamPacket>> = ArrayList()
    private val executor = Executors.newSingleThreadExecutor()
    @Volatile
    private var stopped = false

    companion object {
        private fun dispatchPackets(
            packets: List<StreamPacket>,
            dispatcher: ReplayPacketDispatcher,
            isBufferedData: Boolean
        ) {
            // Head packets are never dispatched.
            val realPackets = packets.filter { !it.isHeadPacket }
            for (packet in realPackets) {
                // 执行中断或已暂停时跳过该数据包
                if (Thread.interrupted() || dispatcher.stopped) {
                    continue
                }

                val chunkType = packet.type
                val payload = packet.payload
                when {
                    ChunkType.isVideoChunk(chunkType) -> ReplayEngine.receivePacket(
                        payload, ChunkType.getTrack(chunkType), ChunkType.getIndex(chunkType)
                    )
                    ChunkType.isUserData(chunkType) -> {
                        Log.d("ReplayPacketDispatcher", "userData npt = ${packet.npt}")
                        dispatcher.callback.onUserData(payload)
                    }
                    ChunkType.isRadio(chunkType) -> {
                        dispatcher.callback.onRadio(payload)
                    }
                }
            }
            // Only a confirmed batch that finishes while not paused clears the buffer (unless
            // buffering has started again), confirms the reset and asks for media sync; a paused
            // run leaves the reset unconfirmed.
            if (!dispatcher.stopped && isBufferedData) {
                synchronized(dispatcher.bufferedPackets) {
                    if (!dispatcher.buffering) dispatcher.bufferedPackets.clear()
                }
                ReplayEngine.confirmReset()
                dispatcher.callback.onSyncMedia()
            }
        }
    }

    fun resume() {
        stopped = false
    }

    fun pause() {
        stopped = true
    }

    /**
     * 向 engine 提交数据。缓冲模式下执行此操作，会先将数据暂存。
     * @param packets 数据包
     * @param confirmed 为 true 时跳过缓冲直接提交数据。
     */
    fun submitPackets(packets: List<StreamPacket>, confirmed: Boolean = false) {
        // A confirmed batch bypasses buffering even while buffering is active.
        if (buffering && !confirmed) {
            synchronized(bufferedPackets) { bufferedPackets.add(packets.toTypedArray()) }
            return
        }
        // The single-thread executor runs batches one at a time, in submission order.
        executor.execute { dispatchPackets(packets, this, confirmed) }
    }

    /**
     * 进入缓冲模式
     */
    fun startBuffering() {
        if (buffering) return
        synchronized(bufferedPackets) { buffering = true }
    }

    /**
     * 将缓存的数据提交
     */
    fun flushBuffered() {
        if (!buffering) return
        val curBufferedData = synchronized(bufferedPackets) {
            buffering = false
            val copy = ArrayList(bufferedPackets)
            bufferedPackets.clear()
            copy
        }
        if (curBufferedData.isEmpty()) {
            // Even an empty buffer submits one empty confirmed batch, so confirmReset and
            // onSyncMedia still run. With three stored batches, each runs three times.
            submitPackets(ArrayList(), true)
        } else {
            curBufferedData.forEach { submitPackets(it.asList(), true) }
        }
    }

    /**
     * 重置 engine 并丢弃缓存的数据
     */
    fun resetEngine() {
        // Buffering mode is left as it is; only the stored batches are dropped.
        ReplayEngine.requestReset()
        synchronized(bufferedPackets) { bufferedPackets.clear() }
    }
}
