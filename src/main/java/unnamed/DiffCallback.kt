package unnamed

import androidx.recyclerview.widget.DiffUtil

open class DiffCallback(val adapter: SelectableLoadMoreAdapter<CheckableItem>, val newList: List<CheckableItem>): DiffUtil.Callback(){

        val oldList: List<CheckableItem> = adapter.getItems()

        // items count as the same when their view types match
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // An out-of-range position gives null, and two nulls count as a match.
            val oldItem = oldList.getOrNull(oldItemPosition)
            val oldItemViewType = oldItem?.let { adapter.getItemTypeFor(it::class.java) }
            val newItem = newList.getOrNull(newItemPosition)
            val newItemViewType = newItem?.let { adapter.getItemTypeFor(it::class.java) }
            return oldItemViewType == newItemViewType
        }

        /**
         * Content is compared with equals, and a missing item on both sides counts as equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)
            return oldItem == newItem
        }

        /**
         * getNewListSize is the size of the new list and getOldListSize the size of the old one.
         * Swapping them would misalign positions.
         */
        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
