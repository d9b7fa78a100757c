/*
 * Serializes appending page events and taking indexed snapshots of the merged buffer under one
 * mutex. appendEvent records the incoming event's index as lastIndex before merging it.
 * snapshotIndexed then numbers the snapshot so that its final entry carries lastIndex.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal class EventQueue<T : Any> {
    private val mutex = Mutex()
    val buffer = PageEventMerger<T>()
    var lastIndex = -1

    suspend fun snapshotIndexed(): List<IndexedEvent<PageEvent<T>>> {
        mutex.lock()
        try {
            val snapshot = buffer.snapshot()
            // Assumes the snapshot entries are consecutive and end at lastIndex, e.g. lastIndex 9
            // with 3 entries gives indices 7, 8, 9.
            val bufferFirstIndex = lastIndex - snapshot.size + 1
            return snapshot.mapIndexed { index, event ->
                IndexedEvent(bufferFirstIndex + index, event)
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun appendEvent(event: IndexedEvent<PageEvent<T>>) {
        mutex.lock()
        try {
            lastIndex = event.index
            buffer.processEvent(event.value)
        } finally {
            mutex.unlock()
        }
    }
}
