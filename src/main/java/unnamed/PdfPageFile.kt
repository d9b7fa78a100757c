package unnamed

/** One page of a keynote's PDF resource: the url of its file and its size in bytes. */
data class PdfPageFile(val url: String, val fileSize: Long = 0) : CheckableItem()
