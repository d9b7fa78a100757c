/*
 * Reports to a ListUpdateCallback how a list's loaded window moved between two SizedList
 * snapshots. dispatchDiff first removes and reinserts the overlap of both windows. It then calls
 * dispatchRangeUpdates twice, marking old-window positions outside the overlap as
 * ITEM_TO_PLACEHOLDER and new-window positions outside it as PLACEHOLDER_TO_ITEM. Last, it reports
 * the size change at the tail.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.math.max
import kotlin.math.min

object DiffDispatcher {
    // Reports the parts of the placeholder range lying outside the overlap as changed.
    fun dispatchRangeUpdates(
        callback: ListUpdateCallback,
        overlapStart: Int,
        overlapEnd: Int,
        oldPlaceholderStart: Int,
        oldPlaceholderEnd: Int,
        payload: Any?
    ) {
        val headPlaceholderCount = overlapStart - oldPlaceholderStart
        if (headPlaceholderCount > 0) {
            callback.onChanged(oldPlaceholderStart, headPlaceholderCount, payload)
        }
        val tailPlaceholderCount = oldPlaceholderEnd - overlapEnd
        if (tailPlaceholderCount > 0) {
            callback.onChanged(overlapEnd, tailPlaceholderCount, payload)
        }
    }

    fun <T : Any> dispatchDiff(
        callback: ListUpdateCallback,
        oldList: SizedList<T>,
        newList: SizedList<T>
    ) {
        // limit acts as the window start and offset as its length: an old window of 10+20 and a
        // new one of 20+20 give the overlap 20..30, count 10.
        val overlapStart = max(oldList.limit, newList.limit)
        val overlapEnd = min(oldList.limit + oldList.offset, newList.limit + newList.offset)
        val overlapCount = overlapEnd - overlapStart

        if (overlapCount > 0) {
            callback.onRemoved(overlapStart, overlapCount)
            callback.onInserted(overlapStart, overlapCount)
        }

        // Disjoint windows make the start exceed the end. Swapping turns old 0..10 and new 20..30
        // into the gap 10..20, so both windows lie outside it.
        val overlapStartClamped = min(overlapStart, overlapEnd)
        val overlapEndClamped = max(overlapStart, overlapEnd)

        dispatchRangeUpdates(
            callback = callback,
            overlapStart = overlapStartClamped,
            overlapEnd = overlapEndClamped,
            oldPlaceholderStart = MathUtils.clamp(oldList.limit, newList.size),
            oldPlaceholderEnd = MathUtils.clamp(oldList.limit + oldList.offset, newList.size),
            payload = PayloadKind.ITEM_TO_PLACEHOLDER
        )
        dispatchRangeUpdates(
            callback = callback,
            overlapStart = overlapStartClamped,
            overlapEnd = overlapEndClamped,
            oldPlaceholderStart = MathUtils.clamp(newList.limit, oldList.size),
            oldPlaceholderEnd = MathUtils.clamp(newList.limit + newList.offset, oldList.size),
            payload = PayloadKind.PLACEHOLDER_TO_ITEM
        )

        // Size changes apply at the end: going from 100 to 80 items removes 20 items from position
        // 80.
        val sizeChange = newList.size - oldList.size
        when {
            sizeChange > 0 -> callback.onInserted(oldList.size, sizeChange)
            sizeChange < 0 -> callback.onRemoved(oldList.size + sizeChange, -sizeChange)
        }
    }
}
