package unnamed

/**
 * Body of the golden-sentence mark/cancel calls: the sentence's id.
 */
data class GoldenSentencesRequest(
    val sentenceId: String,
) : CheckableItem()
