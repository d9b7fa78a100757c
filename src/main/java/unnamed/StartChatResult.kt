package unnamed

/**
 * Result of starting a unit-composition or homework tutor chat: the chat that was created.
 */
data class StartChatResult(
    val chat: CompositionChat,
) : CheckableItem()
