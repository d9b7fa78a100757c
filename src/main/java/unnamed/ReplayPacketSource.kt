package unnamed

import androidx.annotation.WorkerThread

class ReplayPacketSource(private val roomInterface: RoomInterface2<*>) {

    private val chunkFetcher = ChunkFetcher(roomInterface.getReplayModule().getReplayData().getChunkStorage()).also {
        it.setDataLoader(ReplayDataLoader(RequestFactory(), roomInterface.getReplayModule().getReplayData().getDataSource()))
        it.setChunkIndex(roomInterface.getReplayModule().getReplayData().getChunkIndex())
    }

    private val logger = LoggerFactory.forTagAndSection("ReplayPacketSource")
    fun findChunkIndex(type: ChunkType, npt: Long): Int {
        // Throws NullPointerException when the replay data has no chunk index yet.
        return getChunkIndex()?.seekChunkIndex(type, npt)!!
    }

    fun countChunks(type: ChunkType): Int {
        // Throws NullPointerException when the chunk index is missing.
        return getChunkIndex()?.getChunkCount(type)!!
    }

    /**
     * 读取数据块的内容
     *
     * @param type 数据类型
     * @param chunkIndex 数据块的索引
     */
    @WorkerThread
    fun readChunkPackets(type: ChunkType, chunkIndex: Int): Array<StreamPacket>? {
        // Blocking fetch, which may download. Keep this call off the main thread.
        val replayDataResult = chunkFetcher.syncReplayData(episodeId, type, chunkIndex)

        if (!replayDataResult.isSuccess || replayDataResult.data == null) {
            return null
        }
        val chunkKey = chunkFetcher.getChunkKey(type, chunkIndex)
        // 解析失败时删除缓存，下次读取重新拉取
        val packet = try {
            MediaPacket.parse(type, replayDataResult.data)
        } catch (e: Exception) {
            // Only command and data chunks are evicted, and only once per key, so a chunk that
            // keeps failing is not deleted and refetched on every read.
            if ((ChunkType.isCommand(type) || ChunkType.isData(type)) && !corruptedChunkKeys.contains(chunkKey)) {
                val errorMsg = "${e.javaClass.simpleName}:${e.message}"
                val actualMD5 = Md5Util.md5(replayDataResult.data)
                logger.log("readChunkPackets/parseError", "remove cache [$chunkKey], expectMD5=${replayDataResult.md5}, actualMD5=${actualMD5}, error=$errorMsg")
                chunkFetcher.removeCache(chunkKey)
                corruptedChunkKeys.add(chunkKey)
            }
            null
        }
        // A successful parse of a key that was evicted before means the refetch worked, so the key
        // is cleared and later failures can evict it again.
        if (packet != null && corruptedChunkKeys.contains(chunkKey)) {
            corruptedChunkKeys.remove(chunkKey)
            logger.log("readChunkPackets/retrySuccess", "chunkKey = $chunkKey")
        }
        return packet?.copyPackets()
    }

    private val episodeId: Int
        get() = roomInterface.getRoomInfo().getEpisodeId()

    private fun getChunkIndex(): EpisodeReplayInfo? {
        return roomInterface.getReplayModule().getReplayData().getChunkIndex()
    }

    /**
     * Keys whose cache was dropped after a parse error. This is not synchronized.
     */
    private val corruptedChunkKeys = HashSet<String>()
}
