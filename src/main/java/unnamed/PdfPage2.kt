package unnamed

/** One page of a keynote's PDF resource: the url of its file. */
data class PdfPage2(val url: String) : CheckableItem()
