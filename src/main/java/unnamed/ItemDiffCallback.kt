/*
 * Compares two item lists for DiffUtil, with both sameness and content decided by equals.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback from an adapter's current items (read when created, before setItems) to a new
 * list. By default an item is the same when equal; subclasses narrow it (ids) and add payloads.
 */
open class ItemDiffCallback(adapter: SelectableLoadMoreAdapter<CheckableItem>, val newList: List<CheckableItem>) : DiffUtil.Callback() {
    /**
     * Copied at construction, so a later change to adapter.items, such as setItems, does not alter
     * the old side while DiffUtil compares.
     */
    val oldList: List<CheckableItem> = ArrayList(adapter.items)

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Because identity here is also equals, a data item with one changed field counts as a
     * different item and shows as a removal plus an insertion, not a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
