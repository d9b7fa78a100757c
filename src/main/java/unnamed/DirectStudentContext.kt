/*
 * Checkable item whose equality and hashing compare student, tenant and subject.
 */
package unnamed

data class DirectStudentContext(
    val studentId: Long,
    val tenantId: Long,
    val subject: String
) : CheckableItem()
