/*
 * Enum of four visibility states with no properties or behavior.
 */
package unnamed

enum class VisibilityState {
    Show,
    Hide,
    Showing,
    Hiding,
}
