/*
 * Immutable chat row for a multi-part user message; its copy methods produce the failed, resent,
 * illegal and expanded variants. Data-class copy carries every other field into the new instance,
 * including the callbacks and the current originSentence reference.
 */
package unnamed

/**
 * A message the user sends made of several parts (the homework's photographed pages), shown as one
 * bubble. The server's user sentence is set on it once the submit succeeds; each copy keeps the id
 * and the callbacks.
 */
data class ChatItemData(
    val sentenceId: String,
    val content: List<Sentence.Content>,
    override val isSendFailed: Boolean = false,
    override val isIllegal: Boolean = false,
    override var onRetryClick: (ChatMessageItem) -> Unit,
    override val isExpanded: Boolean = false,
    override val onExpandClick: (CheckableItem) -> Unit = {},
    // Called when the bubble's content has been laid out, so the list can bring it into view.
    val onNeedScrollIntoView: () -> Unit = {},
    // The photographed pages carry no buttons, so nothing is pressed here unless a caller passes a handler.
    val onButtonClick: (id: String, action: EssayActionType) -> Unit = { _, _ -> },
    var originSentence: Sentence? = null
) : ChatMessageItem(sentenceId, isSendFailed, isIllegal, onRetryClick, isExpanded, onExpandClick) {

    override fun copyFailed(): ChatItemData = copy(isSendFailed = true)

    // Clears both flags, so a resent message shows neither the retry icon nor the warning.
    override fun copyNotFailed(): ChatItem = copy(isSendFailed = false, isIllegal = false)

    override fun copyExpanded(): ChatItemData = copy(isExpanded = true)

    // Illegal and failed exclude each other, so marking a message illegal drops its failed flag.
    override fun copyIllegal(): ChatItemData = copy(isSendFailed = false, isIllegal = true)

    // Null until the server's sentence is known.
    override val serialNumber: Int?
        get() = originSentence?.serialNumber
}
