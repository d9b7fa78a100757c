package unnamed

/**
 * An [EventCollector] that applies [transform] to each received [PageUpdate] and forwards
 * the result to the downstream collector.
 */
class TransformCollector<U : Any, R : Any>(
    private val sink: EventCollector<PageUpdate<R>>,
    private val transform: suspend (value: U) -> R
) : EventCollector<PageUpdate<U>> {

    /**
     * Every update is mapped before it is forwarded, so a suspending transform delays the
     * downstream emit.
     */
    override suspend fun emit(value: PageUpdate<U>) {
        sink.emit(value.map(transform))
    }
}
