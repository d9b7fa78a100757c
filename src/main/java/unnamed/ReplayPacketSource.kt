/*
 * Loads replay chunks for the room's current episode through ReplayChunkLoader and parses them
 * into packets. When a chunk fails to parse, its cache entry is deleted and its key is kept in
 * corruptedChunkKeys, so the next read fetches the chunk again. A later successful parse removes
 * the key and logs the recovery.
 */
package unnamed

import androidx.annotation.WorkerThread

class ReplayPacketSource(private val roomInterface: IRoomInterface<*>) {

    // The loader reads stored chunk files itself and downloads the others from the CDN or OSS.
    private val chunkFetcher = ReplayChunkLoader(getChunkIndex()?.dataVersion ?: 0).also {
        it.setReplayInfo(getChunkIndex())
    }

    private val logger = RateLimitedLogger.forTagAndSection("ReplayPacketSource")
    /**
     * The !! throws NullPointerException when the room has no replay info.
     */
    fun findChunkIndex(type: ChunkType, npt: Long): Int {
        return getChunkIndex()?.seekChunkIndex(type, npt)!!
    }

    fun countChunks(type: ChunkType): Int {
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
        val replayDataResult = chunkFetcher.getReplayData(episodeId, type, chunkIndex)

        // A missing payload returns null and leaves corruptedChunkKeys unchanged.
        if (replayDataResult.data == null) {
            return null
        }
        val chunkKey = chunkFetcher.getCacheKey(type, chunkIndex)
        // 解析失败时删除缓存，下次读取重新拉取
        val packet = try {
            MediaPacket.parse(type, replayDataResult.data)
        } catch (e: Exception) {
            // Only command and data chunks are purged. A key is purged once and not again until a
            // parse succeeds, so a chunk that stays broken is not deleted on every read.
            if ((ChunkType.isCommand(type) || ChunkType.isData(type)) && !corruptedChunkKeys.contains(chunkKey)) {
                val errorMsg = "${e.javaClass.simpleName}:${e.message}"
                val actualMD5 = HashUtils.md5Hex(replayDataResult.data)
                // A downloaded chunk's result carries the meta's hash of it in sourcePath.
                logger.log("readChunkPackets/parseError", "remove cache [$chunkKey], expectMD5=${replayDataResult.sourcePath}, actualMD5=${actualMD5}, error=$errorMsg")
                chunkFetcher.deleteCacheEntry(chunkKey)
                corruptedChunkKeys.add(chunkKey)
            }
            null
        }
        if (packet != null && corruptedChunkKeys.contains(chunkKey)) {
            corruptedChunkKeys.remove(chunkKey)
            logger.log("readChunkPackets/retrySuccess", "chunkKey = $chunkKey")
        }
        return packet?.copyPackets()
    }

    private val episodeId: Int
        get() = roomInterface.bundleStore.getEpisodeId()

    private fun getChunkIndex(): EpisodeReplayInfo? {
        return roomInterface.replayContext?.replayInfo
    }

    private val corruptedChunkKeys = HashSet<String>()
}
