/*
 * Fetches share info from one URL on demand: downloads it synchronously, parses the JSON into
 * JumpData, and turns any thrown failure into null.
 */
package unnamed

import android.content.Context
import androidx.annotation.WorkerThread
import com.bramenia.android.metis.share.DownloadApi

/**
 * Share info the page gives only as a URL: the JSON there is downloaded (on the share worker
 * thread, when a channel asks for it) and read as JumpData; null when it can't be had.
 */
class ShareDataLoader(
    private val context: Context,
    private val shareInfoUrl: String?
) : ShareInfoProvider<JumpData> {

    @WorkerThread
    override fun getChannelShareInfo(channelName: String): JumpData? {
        // A null or blank URL gives null without touching the network.
        val url = shareInfoUrl?.takeIf { it.isNotBlank() } ?: return null
        return try {
            // use closes what downloadSync returned once its text is read, even if reading throws.
            val json = DownloadApi.downloadSync(url)?.use { it.string() }
            JsonUtils.fromJson(json, JumpData::class.java)
        } catch (e: Exception) {
            AppLog.d("share", "share info of $url not loaded: ${e.message}")
            null
        }
    }
}
