/*
 * Shares one lazily collected page source among many subscribers: each page is recorded in channel
 * and pushed through signal, and a null marks completion. Subscribers read output, which gives
 * recorded pages, then live ones, stops at null and drops indices already emitted. Collection
 * starts at the first subscription, and cancel stops it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

class PageStream<T>(src:Flow<Page<T>>, scope:CoroutineScope)  {
    val channel = EventQueue<T>()

    val signal =MutableSharedFlow<IndexedValue<Page<T>>?>(
        replay= 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val job =   scope.launch(start = CoroutineStart.LAZY) {
        src.withIndex().collect {
            signal.emit(it)
            channel.appendEvent(it)
        }
    }

    init {
        // null marks the end of the source
        job.invokeOnCompletion {
            signal.tryEmit(null)
        }
    }

    // each subscriber first gets the pages stored so far, then the live ones
    val pageFlow = signal.onSubscription {
        // The snapshot is taken after this subscriber is registered, so pages arriving later still
        // reach it through signal.
        val start = channel.snapshotIndexed()
        job.start()
        start.forEach { emit(it) }
    }

    val output = flow {
        var lastTransferredIndex : Int? = null
        pageFlow.takeWhile { it != null }.collect {
            val indexed = it!!
            // A page can arrive from the snapshot and again from signal's replay; comparing
            // indices keeps only the first copy.
            if (lastTransferredIndex==null || indexed.index>lastTransferredIndex!!){
                emit(indexed.value)
                lastTransferredIndex = indexed.index
            }
        }
    }

    fun cancel(){
        job.cancel()
    }
}
