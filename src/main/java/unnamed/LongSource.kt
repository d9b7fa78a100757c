/*
 * Functional interface producing Long values, so a lambda can implement it.
 */
package unnamed

fun interface LongSource {
    fun next(): Long
}
