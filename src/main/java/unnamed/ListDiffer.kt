/*
 * Replays a precomputed diff onto a ListUpdateCallback for a list whose positions include leading
 * and trailing placeholder slots around the diffed items. dispatchUpdates feeds the diff into a
 * DiffDispatcher. The dispatcher shifts every position by the current leading count. Where an
 * insertion or removal touches an edge, it reports a change carrying a PayloadKind instead of a
 * structural event, so a slot becomes an item or an item becomes a slot. Each event updates the
 * dispatcher's running counts, and only after the whole diff is replayed does dispatchPending
 * reconcile the leading and then the trailing counts with newList.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.math.min

object ListDiffer {

    /**
     * dispatchPending must run after dispatchUpdatesTo, because it reads the counts that the diff
     * events leave behind.
     */
    fun <T : Any> dispatchUpdates(
        oldList: SizedList<T>,
        newList: SizedList<T>,
        callback: ListUpdateCallback,
        diffResult: DiffOutcome
    ) = DiffDispatcher(oldList, newList, callback).run {
        diffResult.diff.dispatchUpdatesTo(this)
        dispatchPending()
    }

    /**
     * Forwards updates to [callback] shifted by the leading placeholders and turns
     * insertions/removals at the edges into placeholder change events where possible.
     */
    private class DiffDispatcher<T : Any>(
        private val oldList: SizedList<T>,
        private val newList: SizedList<T>,
        private val callback: ListUpdateCallback
    ) : ListUpdateCallback {
        /**
         * Current count of leading slots; every forwarded position is shifted by it, and edge
         * conversions raise or lower it.
         */
        private var oldListSize = oldList.limit
        /**
         * Current count of trailing slots.
         */
        private var placeholderOffset = oldList.total
        /**
         * Boundary that insert and remove positions are compared with; each insert adds its count
         * and each remove subtracts it.
         */
        private var offset = oldList.offset
        /**
         * leftState and rightState record the conversion direction used on each edge. Once one
         * direction is taken, the opposite try method declines for that edge, and its events fall
         * back to plain inserts or removes.
         */
        private var leftState = INITIAL
        private var rightState = INITIAL

        /**
         * An insertion at or past the boundary is tried first, then one at position 0, and any
         * other is forwarded shifted.
         */
        override fun onInserted(position: Int, count: Int) {
            if (tryInsertLeft(position, count)) {
                // already dispatched
            } else if (tryRemoveLeft(position, count)) {
                // already dispatched
            } else {
                callback.onInserted(position + oldListSize, count)
            }
            offset += count
        }

        override fun onRemoved(position: Int, count: Int) {
            if (tryInsertRight(position, count)) {
                // already dispatched
            } else if (tryRemoveRight(position, count)) {
                // already dispatched
            } else {
                callback.onRemoved(position + oldListSize, count)
            }
            offset -= count
        }

        /**
         * Changes and moves leave the slot counts alone, so they are only shifted.
         */
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            callback.onChanged(position + oldListSize, count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            callback.onMoved(fromPosition + oldListSize, toPosition + oldListSize)
        }

        /**
         * Up to placeholderOffset slots become items; inserting 5 with 3 trailing slots reports 3
         * changed at the position and 2 inserted right after them.
         */
        private fun tryInsertLeft(position: Int, count: Int): Boolean {
            if (position < offset) return false
            if (rightState == IP_ORDER) return false
            val op = min(count, placeholderOffset)
            if (op > 0) {
                rightState = PI_ORDER
                callback.onChanged(
                    position + oldListSize,
                    op,
                    PayloadKind.PLACEHOLDER_TO_ITEM
                )
                placeholderOffset -= op
            }
            val oi = count - op
            if (oi > 0) {
                callback.onInserted(position + op + oldListSize, oi)
            }
            return true
        }

        /**
         * With oldListSize 4, inserting 3 at position 0 changes positions 1 to 3, drops
         * oldListSize to 1 and inserts nothing.
         */
        private fun tryRemoveLeft(position: Int, count: Int): Boolean {
            if (position > 0) return false
            if (leftState == IP_ORDER) return false
            val op = min(count, oldListSize)
            if (op > 0) {
                leftState = PI_ORDER
                callback.onChanged(
                    0 - op + oldListSize,
                    op,
                    PayloadKind.PLACEHOLDER_TO_ITEM
                )
                oldListSize -= op
            }
            val oi = count - op
            if (oi > 0) {
                callback.onInserted(0 + oldListSize, oi)
            }
            return true
        }

        /**
         * Removed items become trailing slots only as far as newList.total exceeds the current
         * trailing count, and the rest are removed after them.
         */
        private fun tryInsertRight(position: Int, count: Int): Boolean {
            if (position + count < offset) return false
            if (rightState == PI_ORDER) return false
            val op = min(newList.total - placeholderOffset, count).coerceAtLeast(0)
            val oi = count - op
            if (op > 0) {
                rightState = IP_ORDER
                callback.onChanged(
                    position + oldListSize,
                    op,
                    PayloadKind.ITEM_TO_PLACEHOLDER
                )
                placeholderOffset += op
            }
            if (oi > 0) {
                callback.onRemoved(position + op + oldListSize, oi)
            }
            return true
        }

        /**
         * The surplus is removed first, then up to newList.limit minus oldListSize items become
         * leading slots at the shifted start.
         */
        private fun tryRemoveRight(position: Int, count: Int): Boolean {
            if (position > 0) return false
            if (leftState == PI_ORDER) return false
            val op = min(newList.limit - oldListSize, count).coerceAtLeast(0)
            val oi = count - op
            if (oi > 0) {
                callback.onRemoved(0 + oldListSize, oi)
            }
            if (op > 0) {
                leftState = IP_ORDER
                callback.onChanged(
                    0 + oldListSize,
                    op,
                    PayloadKind.ITEM_TO_PLACEHOLDER
                )
                oldListSize += op
            }
            return true
        }

        fun dispatchPending() {
            // updateHead runs first because updateTail locates the trailing slots through
            // oldListSize, which updateHead sets to newList.limit.
            updateHead()
            updateTail()
        }

        private fun updateHead() {
            // Here offset is the number of leading slots to add or drop at position 0: with 5 old
            // and current slots and 8 new ones, 5 get PLACEHOLDER_POSITION_CHANGE and 3 are
            // inserted at 0.
            val op = min(oldList.limit, oldListSize)
            val offset = newList.limit - oldListSize
            if (offset > 0) {
                if (op > 0) {
                    callback.onChanged(
                        0,
                        op,
                        PayloadKind.PLACEHOLDER_POSITION_CHANGE
                    )
                }
                callback.onInserted(0, offset)
            } else if (offset < 0) {
                callback.onRemoved(0, -offset)
                val limit = op + offset
                if (limit > 0) {
                    callback.onChanged(
                        0,
                        limit,
                        PayloadKind.PLACEHOLDER_POSITION_CHANGE
                    )
                }
            }
            oldListSize = newList.limit
        }

        private fun updateTail() {
            // position is where the shared trailing slots now start, and shouldChange skips their
            // change event when that start equals the old one.
            var op = min(oldList.total, placeholderOffset)
            val offset = newList.total - placeholderOffset
            val position = oldListSize + this.offset + placeholderOffset - op
            val shouldChange = position != oldList.size - op
            if (offset > 0) {
                callback.onInserted(position + op, offset)
            } else if (offset < 0) {
                callback.onRemoved(position + op + offset, -offset)
                op += offset
            }
            if (op > 0 && shouldChange) {
                callback.onChanged(
                    position,
                    op,
                    PayloadKind.PLACEHOLDER_POSITION_CHANGE
                )
            }
            placeholderOffset = newList.total
        }

        private companion object {
            /**
             * Only distinctness matters; INITIAL means no conversion on that edge yet.
             */
            private const val INITIAL = 1
            private const val PI_ORDER = 3
            private const val IP_ORDER = 2
        }
    }
}
