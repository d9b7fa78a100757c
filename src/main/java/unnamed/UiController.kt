/*
 * Contract for UI that can be dismissed, bound to a message, and refreshed.
 */
package unnamed

interface UiController {

    fun dismiss()

    fun bind(message: UiMessage)

    fun refresh();

}
