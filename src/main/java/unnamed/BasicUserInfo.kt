/*
 * Carries an optional account id, password-set flag and phone number, each defaulting to null.
 */
package unnamed

data class BasicUserInfo(
        val accountId: Long? = null,
        val hasPassword: Boolean? = null,
        val phone: String? = null
) : BaseData()
