package unnamed

/**
 * One page of the correction history: its rows and the cursor for the next page.
 */
data class CorrectHistoryResponse(
    val cursor: String,
    val corrects: List<CompositionHistoryItem>,
) : CheckableItem()
