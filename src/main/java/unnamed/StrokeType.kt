/*
 * Maps stroke type numbers 1 to 10 to kinds; fromValue scans every constant, so fromValue(6) gives
 * EDIT_SHAPE and fromValue(0) gives null.
 */
package unnamed

/**
 * Kind of a board stroke; value is the stroke type number of the stroke data. Shape is 3, textbox 4
 * and edited shape 6 (the numbers the real-time stroke header routes on); the others follow in order.
 */
enum class StrokeType(val value: Int) {
    PEN(1), ERASE_STROKE(2), SHAPE(3), TEXTBOX(4), EDIT_TEXTBOX(5), EDIT_SHAPE(6), CLEAR_SCREEN(7), UNDO(8),
    REDO(9), LASSO(10);

    companion object {
        /** Null for a number no kind has. */
        @JvmStatic
        fun fromValue(value: Int): StrokeType? = values().firstOrNull { it.value == value }
    }
}
