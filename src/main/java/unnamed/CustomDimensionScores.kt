package unnamed

/**
 * 维度评分
 */
public data class CustomDimensionScores constructor(
    val index: Int,
    val score: Float,
) : CheckableItem() {
}
