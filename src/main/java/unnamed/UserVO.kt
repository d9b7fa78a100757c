/*
 * Account data where every field defaults to null, so partial payloads construct fine; equality
 * compares all eight fields.
 */
package unnamed

data class UserVO(
    val accountId: Long? = null,
    val avatar: String? = null,
    val email: String? = null,
    val hasPassword: Boolean? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val wxBound: Boolean? = null,
    val wxNickName: String? = null
) : CheckableItem()
