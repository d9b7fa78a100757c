package unnamed

/** Whether the security answers passed; on a pass, the verify code for the password step and the student's school (tenant). */
data class SecurityCheckResult(
    val passed: Boolean = false,
    val verifyCode: String? = null,
    val tenantId: Long? = null,
) : CheckableItem()
