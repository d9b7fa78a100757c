/*
 * Holds homework counts, each defaulting to zero when omitted.
 */
package unnamed

data class HomeworkCounts(
    val errorSize: Int = 0, // 错误题目数量
    val needAssociationSt: Int = 0,
    val correctPendingConfirmedCount: Int = 0,
)
