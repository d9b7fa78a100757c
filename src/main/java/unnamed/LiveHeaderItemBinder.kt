/*
 * Binds the live list's header row. The view holder inflates the binding without attaching it, and
 * bind sets the row height and the menu click for each item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.ca.databinding.ItemLiveListTitleBinding

/** Shows a [LiveHeaderItem] (item_live_list_title) at the item's height; the menu icon calls its onMenuClick. */
class LiveHeaderItemBinder : ItemDelegate<LiveHeaderItem, BindingViewHolder<ItemLiveListTitleBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ItemLiveListTitleBinding> =
        BindingViewHolder(ItemLiveListTitleBinding.inflate(inflater, parent, false))

    override fun bind(
        holder: BindingViewHolder<ItemLiveListTitleBinding>,
        item: LiveHeaderItem,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        // Reassigning layoutParams, rather than only changing height, makes the view request a new
        // layout at the item's height.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = item.height }
        holder.viewBinding.iconMenu.setOnClickListener { item.onMenuClick(it) }
    }

    /**
     * The header opts out of row clicks and selection, so its only action is the menu icon.
     */
    override fun isClickable(): Boolean = false

    override fun isSelectable(): Boolean = false
}
