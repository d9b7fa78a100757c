package unnamed

/**
 * The common values a response carries that later requests send back: the product line and the user.
 */
data class CommonResponse(
    val productId: Int,
    val userId: String,
)
