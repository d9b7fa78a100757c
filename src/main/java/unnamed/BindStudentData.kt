package unnamed

/**
 * 学生数据类
 */
data class BindStudentData(
    val studentName: String,
    val studentNumber: String,
    val institutionalAccountId: Long
) : CheckableItem()
