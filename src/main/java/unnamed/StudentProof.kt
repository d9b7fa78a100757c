/*
 * Checkable item recording whether a student proof passed, with an optional verification code and
 * tenant.
 */
package unnamed

data class StudentProof(
    val passed: Boolean,
    val verifyCode: String? = null,
    val tenantId: Long? = null
) : CheckableItem()
