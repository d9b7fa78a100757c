package unnamed

/** A point of a pen stroke: its position and the pen width there. */
data class StrokePoint(val x: Float, val y: Float, val width: Float)
