package unnamed

import java.io.File

/**
 * A recorded or picked video: once uploaded, the token it was put with (token.resourceId names it
 * on the server) and the storage's answer; a video kept local has neither. localUrlPath is the url
 * the page loads the local file from.
 */
data class LocalVideo(
    val token: UploadToken?,
    val putResult: PutResult?,
    val file: File,
    val localUrlPath: String?
)
