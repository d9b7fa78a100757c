package unnamed

/**
 * Both fields are nullable, so either the text or the icon may be absent; with neither there is
 * nothing to show.
 */
data class FeedbackData(
    val content: String?,
    val iconUrl: String?
) : CheckableItem() {
    override fun isValid(): Boolean = super.isValid() && !(content.isNullOrBlank() && iconUrl.isNullOrBlank())
}
