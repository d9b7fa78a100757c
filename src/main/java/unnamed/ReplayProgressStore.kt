/*
 * Keeps playback progress in memory, keyed by the launch data's dbId, in a companion map shared by
 * every instance; a later save for the same dbId overwrites it, and unknown ids read as null.
 */
package unnamed

import com.bramenia.android.metis.video.progress.IProgressPersistence

class ReplayProgressStore : IProgressPersistence {
    companion object {
        // 以dbId为key, 存各个视频的播放进度
        val progressByDbId = mutableMapOf<String, Long>()
    }

    override fun getProgress(replayData: LaunchDataHolder): Long? {
        val id = replayData.launchData.dbId
        return progressByDbId[id]
    }

    override fun saveProgress(progress: Long, replayData: LaunchDataHolder) {
        val dbId = replayData.launchData.dbId
        progressByDbId[dbId] = progress
    }
}
