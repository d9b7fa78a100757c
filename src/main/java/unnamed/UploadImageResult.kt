package unnamed

/**
 * Result of an image upload, carrying only the returned url.
 */
data class UploadImageResult(val url: String) : BaseData2()
