/*
 * Picks the download task class from the resource's runtime type, so callers get one base task
 * type whatever they pass in.
 */
package unnamed

/**
 * The download task of a room resource for an episode: keynote PDFs are fetched as keynotes
 * (KeynoteDownloadTask: CDN path, CRC check, converted to pages), any other file (photos, avatars) by
 * its URL as FileDownloadTask does. The task tells whether the resource is already downloaded.
 */
object ResourceTaskChecker {
    /**
     * A resource that is neither a keynote nor an avatar is rewrapped as an AvatarResource with
     * the same URL and size, so it is handled exactly like an avatar.
     */
    @JvmStatic
    fun check(
        resource: FileResource,
        episodeId: Int,
        listener: DownloadProgressCallback.DownloadListener
    ): BaseDownloadTask<*> = when (resource) {
        is KeynoteResource -> KeynoteDownloadTask(episodeId, resource, listener)
        is AvatarResource -> FileDownloadTask(resource, episodeId, listener)
        else -> FileDownloadTask(AvatarResource(resource.downloadUrl, resource.size), episodeId, listener)
    }
}
