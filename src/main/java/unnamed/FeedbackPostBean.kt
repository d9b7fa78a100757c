package unnamed

/**
 * Feedback submission data with all fields nullable, usable as a CheckableItem.
 */
data class FeedbackPostBean(
    val content: String?,
    val extra: FeedbackExtra?,
    val tagIds: List<Int>?,
    val bizId: String?
) : CheckableItem()
