package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
  val upstream: Flow<T>,
  @JvmField
  val keySelector: (value: T) -> Any?,
  @JvmField
  val areEquivalent: (oldKey: Any?, newKey: Any?) -> Boolean
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    // NotSet is a sentinel so the first value always emits, even when its key equals some real
    // key; compared by identity.
    var previousKey: Any? = NotSet
    upstream.collect { value ->
      val key = keySelector(value)
      // Only the latest emitted key is kept, so A, A, B, A emits A, B, A.
      if (previousKey === NotSet || !areEquivalent(previousKey, key)) {
        previousKey = key
        collector.emit(value)
      }
    }
  }
}

/** previousKey before the first value: a marker no selected key is identical to. */
private object NotSet
