package unnamed

/** One text line of a live-class card with its optional icon URL; it shows only when it has text or an icon. */
data class FeedbackData(val content: String?, val iconUrl: String?) {
    val isValid: Boolean get() = !content.isNullOrBlank() || !iconUrl.isNullOrBlank()
}
