package unnamed

/**
 * Both fields are nullable, so either the text or the icon may be absent.
 */
data class TextIconData(
    val content: String?,
    val iconUrl: String?
)
