/*
 * Functional interface yielding an Int, so a lambda can implement it.
 */
package unnamed

fun interface IntProvider {
    fun value(): Int
}
