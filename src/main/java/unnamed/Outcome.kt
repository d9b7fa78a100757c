/*
 * Result kinds: a failure with a message, empty, or hidden.
 */
package unnamed

sealed class Outcome {
    class Failure(val isSensitive: Boolean, val msg: String?) : Outcome()

    object Empty : Outcome()
    object Hidden : Outcome()
}
