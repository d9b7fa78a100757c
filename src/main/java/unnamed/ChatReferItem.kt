package unnamed

/** A row under a chat item quoting the chat message it refers to; [text] is the quoted message's text. */
data class ChatReferItem(
    override val host: ChatItem,
    val text: CharSequence
) : ReferItem(host)
