package unnamed

/**
 * The download task of a room resource for an episode: keynote PDFs are fetched as keynotes
 * (DownloadTask4: CDN path, CRC check, converted to pages), any other file (photos, avatars) by
 * its URL as DownloadTask3 does. The task tells whether the resource is already downloaded.
 */
object ResourceTaskChecker {
    @JvmStatic
    fun check(
        resource: FileResource,
        episodeId: Int,
        listener: DownloadProgressCallback.DownloadListener
    ): BaseDownloadTask<*> = when (resource) {
        is KeynoteResource -> DownloadTask4(episodeId, resource, listener)
        is AvatarResource -> DownloadTask3(resource, episodeId, listener)
        else -> DownloadTask3(AvatarResource(resource.downloadUrl, resource.size), episodeId, listener)
    }
}
