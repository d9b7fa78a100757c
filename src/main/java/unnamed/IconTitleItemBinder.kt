/*
 * Inflates the section layout unattached and binds only the icon, from the item's resource id, and
 * the title, ignoring the selection arguments.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatSummarySectionItemBinding

/** A chat summary heading with no body of its own (the rows after it are its content): icon and title. */
class IconTitleItemBinder : ItemDelegate<IconTitleItem, BindingViewHolder<MetisThothViewCompositionChatSummarySectionItemBinding>>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingViewHolder(MetisThothViewCompositionChatSummarySectionItemBinding.inflate(inflater, parent, false))

    override fun bind(holder: BindingViewHolder<MetisThothViewCompositionChatSummarySectionItemBinding>, item: IconTitleItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        holder.viewBinding.ivIcon.setImageResource(item.iconRes)
        holder.viewBinding.tvTitle.text = item.title
        // Hidden on every bind rather than once, so a reused holder never shows content from an
        // earlier row.
        holder.viewBinding.tvContent.visibility = View.GONE
    }
}
