/*
 * Base RecyclerView adapter for a list that can end in a load-more footer and lets positions be
 * checked. Subclasses supply item view types, holders and binding. This class adds the footer as
 * the last row with its own view type. It sends item clicks either to a checked toggle (selection
 * mode) or to onItemBound, and gives bindItem each position's checked flag. Footer state set
 * through setFootViewState is stored and pushed into the footer holder once one exists, and a
 * footer tap reports it through onFootStateChanged. Every checked change goes through setChecked,
 * then notifyCheckedChanged, then the onChanged hook.
 */
package unnamed

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup

abstract class SelectableLoadMoreAdapter<ItemType> :
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Read through isSelectionMode(), which is open, so a subclass may decide the mode without
     * this field.
     */
    @JvmField
    var selectionMode = false
    /**
     * Reapplied to each newly created footer holder, so a state set before the footer appears is
     * not lost.
     */
    @JvmField
    var footState = LoadState.None
    @JvmField
    var footListener: TextStateData? = null
    @JvmField
    var footHolder: FooterViewHolder? = null
    /**
     * The value -2 must not clash with any view type returned by getItemType.
     */
    @JvmField
    val footViewType = -2
    /**
     * Replaced as a whole by setItems, which sends no adapter notification.
     */
    @JvmField
    var items: List<ItemType> = emptyList()
    /**
     * Checked state is keyed by adapter position, so inserting or removing items leaves marks on
     * the old positions.
     */
    @JvmField
    val checkedItems = SparseBooleanArray()

    /**
     * Called only for item positions; with a footer, the last position never reaches it.
     */
    abstract fun getItemType(position: Int): Int

    abstract fun getItemTypeFor(type: Class<*>): Int

    /**
     * Called on every bind, partial ones included, with the position's checked flag, the current
     * mode and the payloads.
     */
    abstract fun bindItem(
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int,
            isChecked: Boolean,
            isSelectionMode: Boolean,
            payloads: List<Any>
    )

    /**
     * Called on an item click outside selection mode, with the clicked view and the position read
     * at click time.
     */
    abstract fun onItemBound(
            view: View,
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int
    )

    /**
     * Called for every view type except the footer's.
     */
    abstract fun createItemViewHolder(
            parent: ViewGroup,
            itemViewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder

    /**
     * Overriding this to return false removes the extra row and the footer view type.
     */
    open fun hasFoot(): Boolean {
        return true
    }

    fun getItems(): List<ItemType> {
        return items
    }

    fun setItems(items: List<ItemType>) {
        this.items = items
    }

    private fun onFootClick(v: View) {
        // A footer tap reports the stored footState, not a new state.
        onFootStateChanged(this.footState)
    }

    /**
     * Hook run after every checked change, clearChecked included.
     */
    open fun onChanged() {
    }

    /**
     * JvmOverloads gives Java callers a one-argument form, which also resets footListener to null.
     */
    @JvmOverloads
    fun setFootViewState(
            footState: LoadState,
            textStateData: TextStateData? = null) {
        this.footState = footState
        this.footListener = textStateData
        // Before the footer holder exists, the state is only stored, and onCreateViewHolder
        // applies it later.
        footHolder?.setState(this.footState, this.footListener)
    }

    open fun onFootStateChanged(state: LoadState) {
    }

    private fun onItemClick(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, v: View) {
        // The position is read when the click happens, because it may have changed since the
        // holder was bound.
        val adapterPosition = holder.adapterPosition
        if (isSelectionMode()) {
            toggleChecked(adapterPosition)
            // In selection mode a click toggles the checked state; otherwise it is passed on to
            // onItemBound.
            notifyItemChanged(adapterPosition)
        } else {
            onItemBound(v, holder, adapterPosition)
        }
    }

    override fun onBindViewHolder(
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
    ) {
        // The footer branch casts without checking, relying on onCreateViewHolder having built a
        // FooterViewHolder for that view type.
        when (getItemViewType(position)) {
            footViewType -> {
                val viewHolder = holder as FooterViewHolder
                // Listeners are set again on each bind, so a recycled holder never keeps a handler
                // from its earlier position.
                ViewClickGuard.setSafeClickListener(viewHolder.getRootView()) {
                    onFootClick(it)
                }
            }
            else -> {
                ViewClickGuard.setSafeClickListener(holder.itemView) {
                    onItemClick(holder, it)
                }
                // Unchecked positions have no entry in the array and count as false.
                bindItem(holder, position, checkedItems.get(position, false), isSelectionMode(), payloads)
            }
        }
    }

    /**
     * Left empty: all binding happens in the payload form above, which RecyclerView calls and
     * which does not forward here.
     */
    @Deprecated("目前未使用\n", ReplaceWith(""))
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, itemViewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (itemViewType) {
            // Calling setFootViewState again writes the stored state into the new holder, because
            // it updates whatever footHolder holds.
            footViewType -> {
                // Only the most recently created footer holder is kept and receives later state
                // updates.
                footHolder = ViewHolderFactory.footerViewHolderCreator().invoke(parent) as FooterViewHolder?
                setFootViewState(footState, footListener)
                // The cast allows null, so a factory that returned null would fail here.
                footHolder!!
            }

            else -> {
                createItemViewHolder(parent, itemViewType)
            }
        }
    }

    /**
     * Example: with three items and a footer, getItemCount is 4; position 3 gives -2, and
     * positions 0 to 2 go to getItemType.
     */
    override fun getItemViewType(position: Int): Int {
        // With a footer, the last position always belongs to the footer and never reaches
        // getItemType.
        return if (hasFoot() && position == getItemCount() - 1) footViewType else getItemType(position)
    }

    /**
     * Without a footer, an empty list gives no rows.
     */
    override fun getItemCount(): Int {
        // The footer adds one row, so an empty list still shows a single row.
        return if (hasFoot()) items.size + 1 else items.size
    }

    fun setItemChecked(position: Int, isChecked: Boolean) {
        // Changes only checkedItems and calls onChanged; it does not redraw rows, which is why
        // onItemClick calls notifyItemChanged itself.
        setChecked(position, isChecked, false)
    }

    fun toggleChecked(position: Int) {
        // A position with no entry reads as false, so the first toggle of an unmarked position
        // checks it.
        setItemChecked(position, !checkedItems[position])
    }

    /**
     * The notify flag is ignored here; every change calls notifyCheckedChanged. Unchecking removes
     * the entry, keeping the array small.
     */
    open fun setChecked(position: Int, isChecked: Boolean, notify: Boolean) {
        if (isChecked) {
            checkedItems.put(position, isChecked)
        } else {
            checkedItems.delete(position)
        }
        notifyCheckedChanged(position)
    }

    /**
     * The default ignores the position and only calls onChanged.
     */
    open fun notifyCheckedChanged(position: Int) {
        onChanged()
    }

    fun clearChecked() {
        checkedItems.clear()
        // Position -1 means that every item changed, not a single position.
        notifyCheckedChanged(-1)
    }

    open fun isSelectionMode(): Boolean = selectionMode

    /**
     * Switching the mode neither clears checkedItems nor notifies rows; rows show the new mode
     * only when rebound.
     */
    open fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    fun isFootLoadable(): Boolean {
        return footState.isLoadingOrFailed()
    }
}
