/*
 * Fetches one keynote file for an episode by overriding the hooks of the shared BaseDownloadTask.
 * The fetch URL comes from the raw resource URL through the process-wide LiveResourceCdnSwitcher.
 * The fetched file is checked against a CRC64 header when the response has one, and outcomes go to
 * the listener given at construction. A network error also makes the switcher refresh its CDN
 * entry, so a later task may resolve a relative path to another host. The file name and the
 * downloaded check still use the raw URL.
 */
package unnamed

import java.io.File

class KeynoteDownloadTask(
    private val episodeId: Int,
    val downloadResource: KeynoteResource,
    private val downloadListener: DownloadProgressCallback.DownloadListener
) : BaseDownloadTask<KeynoteResource>(
    downloadResource,
    downloadListener,
    false,
    false,
    downloadResource.downloadUrl
) {

    companion object {
        private val logger = RateLimitedLogger.forTag("keynoteDownloadTask")
        /**
         * Built once for all keynote tasks. Its buildUrl ignores the episode id and joins the
         * current host, "metis-live" and the path.
         */
        private val urlFactory = LiveResourceCdnSwitcher.getInstance().urlBuilder()
    }

    override fun getDownloadUrl(): String {
        val originDownloadUrl = downloadResource.downloadUrl
        // Absolute http or https URLs are used as they are. Anything else is a path resolved for
        // this episode.
        return if (originDownloadUrl.startsWith("http://") || originDownloadUrl.startsWith("https://")
        ) {
            originDownloadUrl
        } else {
            // For example, "k/1.pdf" becomes "<host>/metis-live/k/1.pdf", with the host read again
            // on each call.
            urlFactory.buildUrl(episodeId, originDownloadUrl)
        }
    }

    override fun handleError(error: ErrorTypeException) {
        getListener().onComplete(
            episodeId,
            downloadResource,
            getFileName(),
            error.errorType
        )

        // Only network errors trigger a CDN refresh. Other error types are just reported.
        if (error.errorType == AppContextHolder.ErrorType.networkError) {
            // 同时更新 cdn 信息
            LiveResourceCdnSwitcher.getInstance().updateCdn()
        }
    }

    override fun handleResult(retring: Boolean) = getListener().onError(episodeId, downloadResource, getFileName(), retring)

    override fun verifyFile(file: File, responseHeaders: Map<String, List<String>>): Boolean {
        // The file is only checked when the response carries a CRC64 header, and without one it is
        // accepted. The check blocks the calling thread until it finishes.
        val crc64 = responseHeaders["x-oss-hash-crc64ecma"]?.firstOrNull()
        return if (crc64 != null) {
            CoroutineBuilders.runBlocking {
                Crc64Verifier.verifyCrc64(crc64, file)
            }
        } else true
    }

    override fun getListener(): DownloadProgressCallback.DownloadListener {
        return downloadListener
    }

    override fun getFileName(): String {
        // The name comes from the unresolved URL, so it stays the same whatever CDN host is used.
        return UrlUtils.toFileName(downloadResource.downloadUrl)
    }

    override fun isDownloaded(): Boolean {
        // A file on disk also needs to be marked as converted before it counts as downloaded.
        return super.isDownloaded() && FileStatus.isConverted(getFileName())
    }
}
