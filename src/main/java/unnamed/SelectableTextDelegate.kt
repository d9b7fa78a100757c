/*
 * List item delegate whose row root is a text view; bind shows the item's name and, unless the
 * item is the last one, an end arrow and an enabled state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.participant.databinding.ItemSelectableTextBinding

class SelectableTextDelegate : ItemDelegate<IndicatorItemData, BindingViewHolder<ItemSelectableTextBinding>>() {
    override fun bind(holder: BindingViewHolder<ItemSelectableTextBinding>, data: IndicatorItemData, position: Int, isFirst: Boolean, isLast: Boolean) {
        val textView = holder.viewBinding.root
        textView.text = data.name
        // Arguments are left, top, right, bottom resource ids, and 0 means no drawable, so only
        // non-last items get the arrow on the right.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (data.last) 0 else IconIds.icon_cell_arrow, 0)
        // The last item is disabled, pairing the missing arrow with a state that cannot be acted
        // on.
        textView.isEnabled = !data.last
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemSelectableTextBinding> {
        return BindingViewHolder(ItemSelectableTextBinding.inflate(inflater, parent, false))
    }
}
