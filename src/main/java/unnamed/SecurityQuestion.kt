package unnamed

data class SecurityQuestion(
        val id: Long,
        val question: String,
        val answers: List<SecurityAnswer>) : CheckableItem() {

    // Valid when the id is positive, no text is blank and every answer id is unique.
    fun valid(): Boolean {
        // An empty answer list is invalid; a blank question text is as well.
        if (id <= 0L
                || StringUtils3.isBlank(question)
                || answers.isEmpty()) {
            return false
        }
        val dataValid = answers.all {
            !StringUtils3.isBlank(it.answer)
        }
        if (!dataValid) {
            return false
        }
        val answerIds = answers.map {
            it.answerId
        }.distinct()
        // Compares the count after distinct() with the full list, so two answers sharing an
        // answerId make the question invalid.
        return answerIds.size == answers.size
    }
}
