/*
 * Exception that wraps another throwable, possibly null, as its cause.
 */
package unnamed

public class WrappedException constructor(
    throwable: Throwable?,
) : Exception(throwable) {
    companion object {
        private const val serialVersionUID: Long = 3342398023064526738L
    }
}
