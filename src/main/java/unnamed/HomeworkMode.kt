package unnamed

/** What a composition homework asks of the student: an AI chat, a correction, or both. */
enum class HomeworkMode { ChatOnly, CorrectOnly, Both;

    /** The code logged as "compositiontypes": 0 both, 1 chat only, 2 correction only. */
    fun toTypeCode(): Int = when (this) {
        Both -> 0
        ChatOnly -> 1
        CorrectOnly -> 2
    }
}
