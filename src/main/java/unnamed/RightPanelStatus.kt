/*
 * Pairs each state with a boolean, and isShowing just returns that value.
 */
package unnamed

/** Whether the room's right panel is shown; value is true for Show. */
enum class RightPanelStatus(val value: Boolean) {
    Show(true), Hide(false);

    val isShowing: Boolean
        get() = value
}
