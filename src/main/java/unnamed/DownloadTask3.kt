package unnamed

import java.io.File

/**
 * 一般化更新下载
 */
class DownloadTask3(
    /**
     * 下载的资源
     */
    val resource: AvatarResource,
    /**
     * 下载资源ID
     */
    private val episodeId: Int,
    /**
     * 下载监听器
     */
    override val listener: DownloadProgressCallback.DownloadListener
) : BaseDownloadTask<AvatarResource>(
    resource = resource,
    listener = listener,
    // 不需要强制校验
    mustCheckFileSize = false,
    // 忽略更新
    checkUpdate = false,
    useFileName = resource.fileName
) {
    override val fileName = resource.fileName

    /**
     * The URL is derived once from the resource file name at construction.
     */
    override val url: String = UrlUtils.buildUrl(resource.fileName)

    /**
     * Reports completion with the built URL passed as fileName, not the resource file name.
     */
    override fun onDownloadFinished(isFinished: Boolean) {
        listener.onResourceDownloadFinished(
            episodeId = episodeId,
            resource = resource,
            fileName = url,
            isFinished = isFinished
        )
    }

    /**
     * Every downloaded file is accepted without inspecting headers or content.
     */
    override fun checkResponse(file: File, responseHeaders: Map<String, List<String>>): Boolean {
        // 不需要校验
        return true
    }

    /**
     * Errors reuse the finish callback with isFinished = false, so listeners see one callback path
     * for both outcomes.
     */
    override fun onDownloadError(error: ErrorTypeException) {
        listener.onResourceDownloadFinished(
            episodeId = episodeId,
            resource = resource,
            fileName = url,
            isFinished = false
        )
    }
}
