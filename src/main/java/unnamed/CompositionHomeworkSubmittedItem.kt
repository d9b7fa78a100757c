/*
 * Chat row with no state to change: every copy request, the illegal one included, returns this
 * same instance, so the list never sees a new item for it. The row also counts as fully displayed
 * from the start.
 */
package unnamed

/**
 * Chat item telling the state of a submitted homework (bound by [CompositionSubmittedItemDelegate]);
 * its buttons report [CompositionChatViewModel.CompositionEvent]s. Failure and expansion copies
 * return it unchanged.
 */
data class CompositionHomeworkSubmittedItem(
    val homeworkId: String,
    val homeworkMode: HomeworkMode?,
    override val originSentence: Sentence,
    val onButtonClick: ((CompositionChatViewModel.CompositionEvent) -> Unit),
) : ChatItemBase(
    originSentence,
    false,
    CompositionHomeworkSubmitItem.IgnoreItemCallback,
    false,
    CompositionHomeworkSubmitItem.IgnoreBaseCallback
) {

    override val isCompletelyDisplayed: Boolean
        get() = true

    override fun copyFailed(): ChatItem = this

    override fun copyNotFailed(): ChatItem = this

    override fun copyExpanded(): ChatItem = this

    override fun copyIllegal(): ChatItem = this
}
