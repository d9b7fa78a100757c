package unnamed

/**
 * 错误类型
 */
enum class CoroutineTarget {

    /**
     * 网络错误
     */
    NET_ERROR,

    /**
     * 服务器错误
     */
    SERVER_ERROR,

    /**
     * BU错误
     */
    BU_ERROR
}
