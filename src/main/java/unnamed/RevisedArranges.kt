package unnamed

/**
 * 重新编排结果
 */
data class RevisedArranges(
    /**
     * 编排 ID。
     */
    val id: String,

    /**
     * 编排版本号。
     */
    val arrangeVersion: Int?,

    /**
     * 编排时间
     */
    val arrangedTime: Long?,

    /**
     * 作业列表
     */
    val homework: List<HomeworkStats>? = emptyList(),

    ) : BaseData2()
