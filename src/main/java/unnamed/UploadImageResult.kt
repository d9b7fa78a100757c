package unnamed

/**
 * Result of an image upload: the returned url and the text read from the image.
 */
data class UploadImageResult(val url: String, val content: String = "") : BaseData2()
