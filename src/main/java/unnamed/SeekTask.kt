/*
 * Runs a seek in the background. It collects video and audio packets from the 3500-unit window
 * ending at the target npt and replays earlier user and radio data to the player callback. It then
 * hands the collected packets to player.confirmSeek on the main thread. Cancellation is checked
 * between slow chunk reads and stops only packet collection.
 */
package unnamed

import android.os.AsyncTask
import android.util.Log

internal class SeekTask(
    private val seekId: Int,
    private val npt: Long,
    private val source: ReplayPacketSource,
    private val player: ReplayPacketPlayer
) : AsyncTask<Void, Void, List<StreamPacket>>() {

    override fun doInBackground(vararg params: Void): List<StreamPacket> {
        // 动态的音视频流
        val stream = LongRange((npt - 3500).coerceAtLeast(minimumValue = 0), npt)// seek到指定的npt
        val list = mutableListOf<StreamPacket>()
        val start = System.currentTimeMillis()
        // Video is read before audio, so the list holds video packets and then audio packets, not
        // merged by time.
        streams@ for ((_, type) in arrayOf(ChunkType.VIDEO_RTP, ChunkType.AUDIO_RTP).withIndex()) {
            if (isCancelled) {
                break
            }
            var t1 = System.currentTimeMillis()
            val startIndex = source.findChunkIndex(type, stream.first)
            Log.d(TAG, "diff 1 = ${System.currentTimeMillis() - t1}, startIndex = $startIndex")
            val lastIndex = source.findChunkIndex(type, stream.last)
            Log.d(TAG, "diff 2 = ${System.currentTimeMillis() - t1}, lastIndex = $lastIndex")
            for (i in startIndex..lastIndex) {
                if (isCancelled) {
                    break@streams
                }
                val chunk = source.readChunkPackets(type, i)
                Log.d(TAG, "diff 3 = ${System.currentTimeMillis() - t1}")

                if (isCancelled) {
                    break@streams
                }
                // A null chunk is skipped; otherwise only packets inside the window, both ends
                // included, are kept.
                val res = chunk?.filter {
                    stream.first <= it.npt && it.npt <= stream.last
                } ?: continue
                Log.d(TAG, "diff 4 = ${System.currentTimeMillis() - t1}")

                if (isCancelled) {
                    break@streams
                }
                list.addAll(res)
            }
        }

        // 用户数据
        val userDataList = source.readChunkPackets(
            ChunkType.USER_DATA, source.findChunkIndex(ChunkType.USER_DATA, npt)
        )?.toMutableList()
        val radioIndex = source.findChunkIndex(ChunkType.RADIO_DATA, npt)
        // Radio packets are added only when a user data chunk exists; a null radio chunk adds
        // nothing.
        if (userDataList != null) {
            val radioList = source.readChunkPackets(ChunkType.RADIO_DATA, radioIndex)
            userDataList.addAll(radioList ?: emptyArray())
        }
        // Keeps head packets and those before npt, sorted by npt; this step runs even after
        // cancellation.
        val packetList = userDataList?.filter {
            it.isHeadPacket || it.npt < npt
        }?.sortedWith(TimestampComparator())
        if (!packetList.isNullOrEmpty()) {
            player.replayEngineCallback.onSimulatedRoomStart()
            player.replayEngineCallback.onSimulatedRoom(packetList.map { it.payload })
            player.replayEngineCallback.onSimulatedRoomFinished()
        }
        Log.d(TAG, "user data finish = ${System.currentTimeMillis() - start}")
        return list
    }

    /**
     * After cancel, AsyncTask calls onCancelled rather than this, so a cancelled seek never
     * confirms.
     */
    override fun onPostExecute(result: List<StreamPacket>?) {
        result?.let {
            player.confirmSeek(seekId, it)
        }
    }

    companion object {
        private const val TAG = "SeekTask"
    }
}
