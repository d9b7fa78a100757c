/*
 * Three panel states: opening in progress, fully opened and closed.
 */
package unnamed

enum class PanelState {
    Opening,
    Opened,
    Closed
}
