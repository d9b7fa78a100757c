/*
 * Binds a summary body row from SummaryContentData. It shows collapsedContent while the item is
 * not expanded and content otherwise. A click toggles isExpand on the item and asks the adapter to
 * rebind that row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatSummarySectionItemBinding

/**
 * A body row under a summary heading: the collapsed text while folded (when there is one), the
 * whole text once expanded; a click on a foldable row switches between the two.
 */
class SummaryContentBinder : ItemDelegate<SummaryContentData, BindingViewHolder<MetisThothViewCompositionChatSummarySectionItemBinding>>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(MetisThothViewCompositionChatSummarySectionItemBinding.inflate(inflater, parent, false)).also {
            // Body rows reuse the section layout, so its icon and title are hidden once, when the
            // holder is made.
            it.viewBinding.ivIcon.visibility = View.GONE
            it.viewBinding.tvTitle.visibility = View.GONE
        }

    override fun bind(holder: BindingViewHolder<MetisThothViewCompositionChatSummarySectionItemBinding>, item: SummaryContentData, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        holder.viewBinding.tvContent.text = item.collapsedContent?.takeUnless { item.isExpand } ?: item.content
        holder.viewBinding.root.setOnClickListener {
            // Rows without collapsed text ignore clicks, since both states would show content.
            if (item.collapsedContent != null) {
                item.isExpand = !item.isExpand
                adapter?.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
