package unnamed

/**
 * The AI after-correction tutor record of a student's composition: its chat sentences.
 */
data class PostTutor(
    val sentences: List<SimplerSentence>,
)
