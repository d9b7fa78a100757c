/*
 * CheckableItem with an optional genreId; saveFirstSentence defaults to true.
 */
package unnamed

data class StartHomeworkChatRequest(
        val genreId: String?,
        val saveFirstSentence: Boolean = true,
        ) : CheckableItem()
