package unnamed

/** An option the AI offers in the chat; picking it sends its text as the user's message. */
data class ChatOption(val content: String)
