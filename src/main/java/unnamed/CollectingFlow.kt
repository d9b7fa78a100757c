package unnamed

/**
 * Flow whose collection simply runs block against the collector.
 */
public class CollectingFlow<T> constructor(
    private val block: suspend SuspendSink<T>.() -> kotlin.Unit,
) : AbstractSafeFlow<T>() {
    public override suspend fun doCollect(collector: SuspendSink<T>) {
        collector.block()
    }
}
