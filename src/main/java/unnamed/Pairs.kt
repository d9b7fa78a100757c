/*
 * Creates a Kotlin Pair, exposed as a static method for Java callers.
 */
package unnamed

object Pairs {

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
}
