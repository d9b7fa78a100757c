package unnamed

/** What a composition homework asks of the student: an AI chat, a correction, or both. */
enum class HomeworkMode { ChatOnly, CorrectOnly, Both }
