package unnamed

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The packets of one producer (chunk type) for the replay packet stream. Chunks are read one at a
 * time from the packet source on the queue's own worker thread, from the chunk holding the
 * requested npt on, and the play thread peeks and polls the head. After the last chunk the head is
 * StreamPacket.empty, whose npt orders after every real packet. A failed read is reported once
 * through the error callback; loading resumes on the next request or seek confirmation.
 */
class ProducerPacketQueue(
    private val type: ChunkType,
    initNpt: Long,
    private val source: ReplayPacketSource,
    private val errorCallback: ErrorCallback?
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val packets = ArrayDeque<StreamPacket>()

    /** Packets before this npt are dropped from the first chunk read after a request. */
    private var fromNpt = 0L
    /** The next chunk to read; -1 until the chunk holding fromNpt is looked up. */
    private var nextChunk = -1
    /** Bumped by every request, so a read started before it is thrown away. */
    private var generation = 0
    private var loading = false
    private var failed = false
    private var finished = false
    private var closed = false

    init {
        reset(initNpt)
    }

    /** True when the head packet is known: a real packet, or the end of the producer's chunks. */
    @Synchronized
    fun isReady(): Boolean {
        if (packets.isEmpty()) {
            loadNext()
        }
        return packets.isNotEmpty() || finished
    }

    @Synchronized
    fun peek(): StreamPacket {
        return packets.firstOrNull() ?: StreamPacket.empty
    }

    @Synchronized
    fun poll(): StreamPacket {
        val packet = packets.removeFirstOrNull() ?: return StreamPacket.empty
        if (packets.isEmpty()) {
            loadNext()
        }
        return packet
    }

    /** Drops what is held and reads again from the chunk holding npt. */
    @Synchronized
    fun reset(npt: Long) {
        generation++
        packets.clear()
        fromNpt = npt
        nextChunk = -1
        loading = false
        failed = false
        finished = false
        loadNext()
    }

    /** Resumes loading after a failed read. */
    @Synchronized
    fun flush() {
        if (failed) {
            failed = false
            loadNext()
        }
    }

    fun close() {
        synchronized(this) {
            closed = true
            generation++
            packets.clear()
        }
        executor.shutdownNow()
    }

    private fun loadNext() {
        if (loading || failed || finished || closed) {
            return
        }
        loading = true
        val gen = generation
        val npt = fromNpt
        val index = nextChunk
        executor.execute { load(gen, npt, index) }
    }

    private fun load(gen: Int, npt: Long, index: Int) {
        var chunkIndex = index
        var end = false
        val chunk: Array<StreamPacket>? = try {
            if (chunkIndex < 0) {
                chunkIndex = source.findChunkIndex(type, npt)
            }
            // seekChunkIndex gives -1 past the replay's end.
            if (chunkIndex < 0 || chunkIndex >= source.countChunks(type)) {
                end = true
                null
            } else {
                source.readChunkPackets(type, chunkIndex)
            }
        } catch (e: Exception) {
            Log.e(TAG, "load $type chunk $chunkIndex: $e")
            null
        }
        synchronized(this) {
            if (gen != generation || closed) {
                return
            }
            loading = false
            when {
                end -> finished = true
                chunk == null -> failed = true
                else -> {
                    // Only the first chunk after a request can start before the requested npt.
                    val keep = if (index < 0) chunk.filter { it.npt >= npt } else chunk.asList()
                    packets.addAll(keep)
                    nextChunk = chunkIndex + 1
                    if (packets.isEmpty()) {
                        loadNext()
                    }
                }
            }
        }
        if (chunk == null && !end) {
            errorCallback?.onError()
        }
    }

    override fun toString(): String = "ProducerPacketQueue($type)"

    companion object {
        private const val TAG = "ProducerPacketQueue"
    }
}
