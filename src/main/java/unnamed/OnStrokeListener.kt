/*
 * A fun interface, so a Kotlin lambda can serve as the listener.
 */
package unnamed

/** Told when a stroke starts on the board (a stroke applied or a real-time stroke begun). */
fun interface OnStrokeListener {
    fun onStroke()
}
