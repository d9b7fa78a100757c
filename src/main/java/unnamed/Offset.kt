package unnamed

/** A displacement on the board (how far a lasso moved its strokes), in board coordinates. */
data class Offset(val x: Float, val y: Float)
