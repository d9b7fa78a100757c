package unnamed

/**
 * Body of POST /metis-live/android/live-class/{roomId}/clicker/answer-upload: the options the
 * student chose and the clicker's type name (empty when the clicker has none).
 */
data class ApplyQuestionRequest(
    val answers: List<String>,
    val clickerType: String
) : CheckableItem()
