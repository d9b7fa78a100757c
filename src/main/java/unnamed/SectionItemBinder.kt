/*
 * Inflates the chat summary section layout through view binding and fills its icon, title and text
 * from a SectionItem.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatSummarySectionItemBinding

/** A chat summary section: its icon and title over its body text. */
class SectionItemBinder : ItemDelegate<SectionItem, BindingViewHolder<MetisThothViewCompositionChatSummarySectionItemBinding>>() {
    /**
     * attachToRoot is false because RecyclerView adds the row view itself, and the parent only
     * supplies layout params.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(MetisThothViewCompositionChatSummarySectionItemBinding.inflate(inflater, parent, false))

    /**
     * Ignores isChecked and isSelectionMode, so rows look the same in selection mode.
     */
    override fun bind(holder: BindingViewHolder<MetisThothViewCompositionChatSummarySectionItemBinding>, item: SectionItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        holder.viewBinding.ivIcon.setImageResource(item.iconRes)
        holder.viewBinding.tvTitle.text = item.title
        holder.viewBinding.tvContent.text = item.content
    }
}
