/*
 * The result arrives untyped as Any?, so implementers must check or cast it.
 */
package unnamed

/**
 * Callback with separate paths for a result, an error, readiness and raw bytes.
 */
interface AudioSenderCallback {
    fun onResult(result: Any?)
    fun onError(error: Throwable)
    fun onReady()
    fun onData(data: ByteArray)
}
