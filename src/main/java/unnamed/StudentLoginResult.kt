/*
 * Holds a login response: a required status string, plus nullable student, tenant, ticket and
 * token fields that default to null.
 */
package unnamed

data class StudentLoginResult(
    val status: String,
    val studentId: Long? = null,
    val tenantId: Long? = null,
    val studentName: String? = null,
    val initTicket: String? = null,
    val initTicketExpiresAt: Long? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
) : CheckableItem()
