/*
 * Lists the ways a composition chat can start: from a saved chat with its id, from homework with
 * its detail, or empty.
 */
package unnamed

sealed interface CompositionInput {
    data class HistoryComposition(val chatId: Long, val historyChat: CompositionChat) :
        CompositionInput

    data class HomeworkComposition(
        val homeworkId: String,
        val homeworkChat: HomeworkCompositionChatDetail
    ) : CompositionInput

    object EmptyComposition : CompositionInput
}
