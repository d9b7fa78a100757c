/*
 * Downloads one AvatarResource for an episode through BaseDownloadTask. It derives the URL from
 * the resource's file name and reports both outcomes through listener.onError with the episode id,
 * the resource, that URL and a flag.
 */
package unnamed

import java.io.File

/**
 * 一般化更新下载
 */
class FileDownloadTask(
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
    listener: DownloadProgressCallback.DownloadListener
) : BaseDownloadTask<AvatarResource>(
    resource,
    listener,
    // 不需要强制校验
    false,
    // 忽略更新
    false,
    resource.fileName
) {
    /**
     * This is the same name the constructor hands to the base class, so both agree on the file.
     */
    override fun getFileName() = resource.fileName

    /**
     * The URL is derived once from the resource file name at construction.
     */
    val url: String = UrlUtils.buildUrl(resource.fileName)

    override fun getDownloadUrl() = url

    /**
     * Reports completion with the built URL passed as fileName, not the resource file name.
     */
    override fun handleResult(isFinished: Boolean) {
        // isFinished passes through unchanged; handleError below always passes false.
        listener.onError(
            episodeId,
            resource,
            url,
            isFinished
        )
    }

    /**
     * Every downloaded file is accepted without inspecting headers or content.
     */
    override fun verifyFile(file: File, responseHeaders: Map<String, List<String>>): Boolean {
        // 不需要校验
        return true
    }

    /**
     * Errors reuse the finish callback with isFinished = false, so listeners see one callback path
     * for both outcomes.
     */
    override fun handleError(error: ErrorTypeException) {
        // The error object itself is not passed on, so listeners can't tell failure kinds apart.
        listener.onError(
            episodeId,
            resource,
            url,
            false
        )
    }
}
