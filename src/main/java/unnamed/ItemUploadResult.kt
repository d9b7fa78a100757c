package unnamed

/** The upload of one picked file: its path, what the upload gave (null on failure) and the failure. */
data class ItemUploadResult<T>(
    val path: String,
    val uploaded: T?,
    val throwable: Throwable?
)
