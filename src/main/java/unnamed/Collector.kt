/*
 * Declares two extension methods that each take a suspend block producing R.
 */
package unnamed

interface Collector<R> {
    fun <Q: Any> TypedContainer<out Q>.collectFrom(block: suspend (Q) -> R)

    fun PlainContainer.collectOnce(block: suspend () -> R)
}
