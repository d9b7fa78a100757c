package unnamed

/**
 * 安全的 Long 解析器.
 *
 */
object SafeLongParser {

    /**
     * 解析 Long, 如果解析不成功默认返回 0.
     *
     * @param value 字符串值
     * @return Long 值
     */
    fun parseLongOrZero(value: String?): Long {
        var longValue = 0L
        try {
            // Any Exception from md5ToLong leaves the result at 0; Errors are not caught.
            longValue = HashUtils.md5ToLong(value)
        } catch (e: Exception) {
        }
        return longValue
    }
}
