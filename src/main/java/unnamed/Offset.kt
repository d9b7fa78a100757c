/*
 * An immutable pair. add sums each axis, so (1, 2) plus (3, -1) gives (4, 1).
 */
package unnamed

/** A displacement on the board (how far a lasso moved its strokes), in board coordinates. */
data class Offset(val x: Float, val y: Float) {
    companion object {
        /** The sum of two displacements; a missing first one counts as none. */
        @JvmStatic
        fun add(first: Offset?, second: Offset): Offset =
            if (first == null) second else Offset(first.x + second.x, first.y + second.y)
    }
}
