package unnamed

/**
 * @property expiresAt Long 失效时间戳
 * @property needLogout Boolean 是否需要登出
 */
data class CheckRefreshTokenResult(
    val expiresAt: Long,
    val needLogout: Boolean
) : CheckableItem()
