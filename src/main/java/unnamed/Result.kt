/*
 * Wraps a response payload with its string code and an optional message.
 */
package unnamed

data class Result<T>(
    val code: String,
    val message: String?,
    val result: T
) : CheckableItem()
