/*
 * Merges packets from several producers into one npt-ordered replay stream. Construction builds
 * one ProducerPacketQueue per producer, all starting at initNpt. peek and poll take the head of
 * the ready queue with the smallest npt and cache that queue's index until poll, requestFrom or
 * close clears it.
 */
package unnamed

import android.util.Log

class ReplayPacketStream(
    private val source: ReplayPacketSource,
    private val initNpt: Long,
    private val playerStrategy: ReplayServices,
    private val replayPacketCallback: ErrorCallback?,
) {
    /**
     * -1 means no queue is chosen; selectEarliest recomputes only while it is -1.
     */
    private var index: Int = -1
    private val packets: MutableList<ProducerPacketQueue> = playerStrategy.producers().mapIndexed { index, producer ->
        Log.i("ReplayPacketStream", "index = $index, producer = $producer")
        ProducerPacketQueue(producer, initNpt, source, replayPacketCallback)
    }.toMutableList()

    // Picks the ready producer whose next packet has the smallest npt
    fun selectEarliest() {
        // Example: with ready heads at npt 300 and 120, the 120 queue is picked; with none ready,
        // index stays -1.
        if (index < 0) {
            index = packets.withIndex()
                .filter {
                    it.value.isReady()
                }
                .minByOrNull {
                    it.value.peek().npt
                }?.index ?: -1
        }
    }

    fun close() {
        Log.i("ReplayPacketStream", "close()")
        index = -1
        synchronized(this) {
            packets.forEach { it.close() }
            packets.clear()
        }
    }

    fun hasPacket(): Boolean {
        // Counts only queues that pass streamFilter, and each of them must be ready; if none pass,
        // all returns true.
        return packets.iterator().asSequence()
            .filter { playerStrategy.streamFilter().invoke(it) }
            .all { it.isReady() }
    }

    fun peek(): StreamPacket {
        selectEarliest()
        val fv = packets[index].peek()
        return fv
    }

    fun poll(): StreamPacket {
        selectEarliest()
        val fv = packets[index].poll()
        Log.i("ReplayPacketStream", "poll(), ${fv.npt}, index = $index")
        index = -1
        return fv
    }

    fun requestFrom(l: Long) {
        Log.i("ReplayPacketStream", "reset: $l")
        index = -1
        for (p in packets) {
            p.reset(l)
        }
    }

    fun onSeekConfirmed() {
        for (p in packets) {
            p.flush()
        }
    }

    companion object
}
