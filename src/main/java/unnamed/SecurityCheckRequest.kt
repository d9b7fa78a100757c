package unnamed

/** The answers a student picked for a security question, sent to be checked. */
data class SecurityCheckRequest(
    val metisStudentNumber: String,
    val campusCode: String?,
    val tenantId: Long?,
    val questionId: Long,
    val answerIds: List<Int>,
) : CheckableItem()
