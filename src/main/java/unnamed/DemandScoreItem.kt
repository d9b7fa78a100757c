package unnamed

/** One requirement row of the essay report: an optional group heading, the requirement, and its stars. */
data class DemandScoreItem(
    val title: String?,
    val content: String?,
    val score: Float,
    val maxScore: Float?,
)
