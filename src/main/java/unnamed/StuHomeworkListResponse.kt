package unnamed

/**
 * 学生的作业列表
 */
data class StuHomeworkListResponse(
    val cursor: String,
    val homework: List<CompositionHomeworkItem>
) : CheckableItem()
