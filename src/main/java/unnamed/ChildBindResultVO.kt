/*
 * Immutable data holder pairing an access token string with a numeric student id.
 */
package unnamed

data class ChildBindResultVO(
    val accessToken: String,
    val studentId: Long,
) : BaseData2()
