package unnamed

/** Who a student security-question step is for: the student number with its campus code or school (tenant). */
data class SecurityTicket(
    val metisStudentNumber: String,
    val campusCode: String? = null,
    val tenantId: Long? = null,
) : CheckableItem()
