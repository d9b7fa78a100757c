package unnamed

/** Points as x0, y0, x1, y1, …, each coordinate scaled by [factor]; null stays null. */
fun IntArray?.scaledBy(factor: Float): FloatArray? = this?.let { p -> FloatArray(p.size) { p[it] * factor } }
