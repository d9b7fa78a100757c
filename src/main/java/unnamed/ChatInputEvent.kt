/*
 * Immutable close request for a chat input page, carrying the bar type and a cancel flag that
 * defaults to false.
 */
package unnamed

/**
 * Tells the full-width chat input page of [barType] to close: after a send, or cancelled.
 */
class ChatInputEvent @JvmOverloads constructor(
    private val barType: Int,
    private val canceled: Boolean = false
) {
    fun getBarType(): Int = barType

    fun isCanceled(): Boolean = canceled
}
