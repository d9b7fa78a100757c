/*
 * Reports the main-thread stack it was given as its own stack trace, or an empty trace when that
 * list is null.
 */
package unnamed

internal class AnrException(private val mainStackTrace: List<StackTraceElement>?) : Exception("Application Not Responding detected by AnrTraceHelper") {

    override fun getStackTrace(): Array<StackTraceElement> {
        return mainStackTrace?.toTypedArray() ?: emptyArray()
    }
}
