package unnamed

/**
 * Hint defaults to null and title may be null; other is required and holds extra text pairs.
 */
data class TitleSummary(
    val hint: String? = null,
    val title: String?,
    val other: Map<String, String>
) : CheckableItem()
