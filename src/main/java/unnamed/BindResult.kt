package unnamed

/** Answer to binding a student account: the bound student and the access token issued for it. */
data class BindResult(val studentId: Long, val accessToken: String) : BaseData()
