package unnamed

/**
 * The server's reply to a user message in the tutor chat: either the AI's next sentence, or the
 * sentences the client is missing, plus the chat's new progress, stage and input state.
 */
data class ChatResponse(
    val sentence: Sentence?,
    val missingSentences: List<Sentence> = emptyList(),
    val percent: Int,
    val hasSummary: Boolean?,
    val hint: String?,
    val stage: EssayTaskType?,
    val forbidInput: Boolean,
) : CheckableItem()
