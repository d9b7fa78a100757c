package unnamed

/**
 * Text the server recognised in a photographed composition title.
 */
data class OcrResult(
    val text: String?,
) : CheckableItem()
