/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package unnamed

/** Redraws the whole view a renderer draws into. */
fun interface Refresher {
    fun invalidate()
}
