/*
 * Turns each item's class into a view type through the pool's index, then uses that index to fetch
 * the delegate that creates, binds and handles clicks for the row. Clicks come in through
 * onItemBound and are let through only when isItemClickable is true. They update the checked state
 * when both the adapter and the item's delegate are selectable, and go on to the delegate when it
 * is clickable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over a [MultiTypePool]: each item is created and bound by the [ItemDelegate]
 * registered for its class; the load-more footer and checked state come from [SelectableLoadMoreAdapter].
 */
open class BaseItemAdapter(val typeRegistry: MultiTypePool) : SelectableLoadMoreAdapter<CheckableItem>() {

    /**
     * The pool holds delegates untyped. The cast lets any item and holder be passed, so each
     * delegate gets whatever item its class was registered for.
     */
    @Suppress("UNCHECKED_CAST")
    private fun delegateAt(viewType: Int) = typeRegistry.getDelegate(viewType) as ItemDelegate<Any, RecyclerView.ViewHolder>

    override fun getItemType(position: Int): Int = getItemTypeFor(items[position].javaClass)

    /**
     * Throws IllegalArgumentException naming the class when indexOf gives a negative index, that
     * is when no delegate is registered for that exact class.
     */
    override fun getItemTypeFor(type: Class<*>): Int =
        typeRegistry.indexOf(type).also { require(it >= 0) { "No ItemDelegate registered for ${type.name}" } }

    /**
     * The delegate is given this adapter before it makes the holder, and this happens again for
     * every holder created.
     */
    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder =
        delegateAt(itemViewType).also { it.setAdapter(this) }.createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, isChecked: Boolean, isSelectionMode: Boolean, payloads: List<Any>) {
        val delegate = delegateAt(getItemViewType(position))
        // With no payloads the delegate does a full bind. Any payload goes to partialBind, so the
        // delegate can update only the parts that changed.
        if (payloads.isEmpty()) delegate.bind(holder, items[position], position, isChecked, isSelectionMode)
        else delegate.partialBind(holder, items[position], position, isChecked, isSelectionMode, payloads)
    }

    /** Called by [SelectableLoadMoreAdapter] when an item is clicked outside selection mode. */
    override fun onItemBound(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        if (isItemClickable()) onItemClick(view, holder, position)
    }

    /** Default click: check the item when the list is selectable, then pass the click to its delegate. */
    open fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        // Ignores positions outside the list, for example a click on a row removed since it was
        // bound.
        if (position !in items.indices) return
        val delegate = delegateAt(getItemViewType(position))
        if (isSelectable() && delegate.isSelectable()) {
            if (isMultiSelect()) toggleChecked(position)
            else if (!checkedItems[position]) {
                clearChecked()
                setItemChecked(position, true)
            }
            // Redraws every row, so the row that lost its check is updated too.
            notifyDataSetChanged()
        }
        if (delegate.isClickable()) delegate.onItemClick(view, holder, position)
    }

    open fun isItemClickable(): Boolean = true

    open fun isSelectable(): Boolean = true

    open fun isMultiSelect(): Boolean = false

    open fun isLoadMoreEnabled(): Boolean = true

    override fun hasFoot(): Boolean = isLoadMoreEnabled()
}
