/*
 * Keeps productId and userId in step with each CommonResponse the observable delivers, and
 * buildParams turns them, with sdkVersion, into a string map for requests.
 */
package unnamed

data class RequestCommonParams(
    private val observable: Observable<CommonResponse>,
    private val sdkVersion: String
) {
    private var productId = 0 // 产品线
    private var userId: String = "" // 用户ID

    init {
        observable.observe { response ->
            productId = response.productId
            userId = response.userId
        }
    }

    fun buildParams() = mapOf(
        "productId" to productId.toString(),
        "YFD_U" to userId,
        "sdkVersion" to sdkVersion
    )
}
