package unnamed

/**
 * Body of the question-sentence call for a photographed title: the chat and the uploaded image's url.
 */
data class CompositionTitleImageRequest(
    val chatId: Long,
    val imageUrl: String,
) : CheckableItem()
