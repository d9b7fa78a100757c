/*
 * Contract for suspending processing of raw bytes into one of three outcomes.
 */
package unnamed

interface DataProcessor {

    enum class ProcessResult {
        SUCCESS,
        FAIL,
        ERROR
    }

    /**
     * 处理数据，返回处理结果
     */
    suspend fun process(data: ByteArray): ProcessResult
}
