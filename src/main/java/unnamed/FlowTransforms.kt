/*
 * Maps every item of a PagedData lazily. Each collection wraps the upstream events in a
 * TransformCollector, and the result keeps the same receiver.
 */
package unnamed

import androidx.annotation.CheckResult

@CheckResult
fun <T : Any, R : Any> PagedData<T>.transform(transform: suspend (value: T) -> R): PagedData<R> {
    val upstream = events
    val data = object : EventStream<PageUpdate<R>> {
        override suspend fun collect(collector: EventCollector<PageUpdate<R>>) {
            upstream.collect(TransformCollector(collector, transform))
        }
    }
    val uiReceiver = receiver
    return PagedData(data, uiReceiver)
}
