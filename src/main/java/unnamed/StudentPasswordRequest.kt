/*
 * Data class holding a tenant id, student number, verify code and encrypted password.
 */
package unnamed

data class StudentPasswordRequest(
    val tenantId: Long,
    val metisStudentNumber: String,
    val verifyCode: String,
    val metisEncryptPassword: String,
) : CheckableItem()
