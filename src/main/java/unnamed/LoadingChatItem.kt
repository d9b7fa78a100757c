/*
 * The chat's trailing loading row; only its text and slow flag make two rows differ.
 */
package unnamed

/** The AI's "thinking" row at the end of the chat; a slow reply shows loadingText instead of the spinner. */
data class LoadingChatItem(val loadingText: String = "", private val slow: Boolean = false) : CheckableItem() {
    fun isSlow(): Boolean = slow
}
