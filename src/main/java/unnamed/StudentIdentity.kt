package unnamed

/**
 * 学生身份.
 */
data class StudentIdentity(
    /** 学生 Metis 数字身份. */
    val metisStudentNumber: String,
    /** 校区编码. */
    val campusCode: String? = null,
    /** 租户 ID. */
    val tenantId: Long? = null
) : CheckableItem()
