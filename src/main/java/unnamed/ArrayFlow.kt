/*
 * Sends each array element to the collector, in index order, on every collect.
 */
package unnamed

internal class ArrayFlow<T>(private val elements: Array<out T>) : Flow<T> {
    override suspend fun collect(collector: SuspendSink<T>) {
        for (element in elements) {
            collector.send(element)
        }
    }
}
