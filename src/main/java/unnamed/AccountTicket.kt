/*
 * Holds an authorization ticket string and the time at which it expires.
 */
package unnamed

data class AccountTicket(
    /**
     * 当前的授权票据
     */
    val ticket: String,
    /**
     * ticket过期时间
     */
    val expireAt: Long,
) : BaseData()
