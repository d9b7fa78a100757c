/*
 * Declares a suspending check of chunked bytes that returns success, failure or error.
 */
package unnamed

interface DataChecker {
    enum class CheckResult {
        SUCCESS,
        FAIL,
        ERROR
    }

    suspend fun check(data: ChunkedBytes): CheckResult
}
