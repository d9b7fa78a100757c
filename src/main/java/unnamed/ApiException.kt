package unnamed

/**
 * @param httpCode HTTP 状态码
 * @param code 业务错误码
 */
class ApiException(
    val httpCode: Int = 0,
    val code: String? = null,
    message: String = "网络信息错误"
) : Exception(message)
