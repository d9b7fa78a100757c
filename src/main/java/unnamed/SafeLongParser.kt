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
            // Any Exception from toLong leaves the result at 0; Errors are not caught.
            longValue = value?.toLong() ?: 0L
        } catch (e: Exception) {
        }
        return longValue
    }
}
