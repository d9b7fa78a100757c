package unnamed

/**
 * cancelReason 取消原因
 */
data class CancelLiveClassRequest(
    val cancelReason: String? = null,
) : BaseData2()
