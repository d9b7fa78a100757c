/*
 * Holds per-class homework counters and two feature flags. Every field defaults to an empty
 * string, zero or false, so an instance can be built with any subset of the values.
 */
package unnamed

data class HomeworkStats(
    val id: String = "",
    val className: String = "",
    val totalCount: Int = 0,
    val tutoredCount: Int = 0,
    val correctConfirmedCount: Int = 0,
    val correctPendingConfirmedCount: Int = 0,
    val unrecognizedHomeworkCount: Int = 0,
    // 无法批改
    val correctFailHomeworkCount: Int = 0,
    // 待关联
    val toBeAssociateHomeworkCount: Int = 0,
    val toBeAssociateStudentHomeworkCount: Int = 0,
    val openChat: Boolean = false,
    val openCorrect: Boolean = false
) : BaseData2() {
    /**
     * Replaces the generated data-class toString. It prints every field under the prefix Homework
     * rather than the class name, so log lines show that label.
     */
    override fun toString(): String =
        "Homework(id=$id, className=$className, totalCount=$totalCount, tutoredCount=$tutoredCount, " +
            "correctConfirmedCount=$correctConfirmedCount, " +
            "correctPendingConfirmedCount=$correctPendingConfirmedCount, " +
            "unrecognizedHomeworkCount=$unrecognizedHomeworkCount, " +
            "correctFailHomeworkCount=$correctFailHomeworkCount, " +
            "toBeAssociateHomeworkCount=$toBeAssociateHomeworkCount, " +
            "toBeAssociateStudentHomeworkCount=$toBeAssociateStudentHomeworkCount, " +
            "openChat=$openChat, openCorrect=$openCorrect)"
}
