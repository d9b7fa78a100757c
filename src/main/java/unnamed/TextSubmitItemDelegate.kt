/*
 * Inflates the chat text row binding; on bind it styles the row's background as a user bubble and
 * then sets the submitted text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.api.ChatRole
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextItemBinding

/** Shows a [TextSubmitItem] as a user text bubble. */
class TextSubmitItemDelegate : ItemDelegate<TextSubmitItem, BindingViewHolder<MetisThothViewChatTextItemBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<MetisThothViewChatTextItemBinding> =
        BindingViewHolder(MetisThothViewChatTextItemBinding.inflate(inflater, parent, false))

    override fun bind(holder: BindingViewHolder<MetisThothViewChatTextItemBinding>, data: TextSubmitItem, position: Int, isFirst: Boolean, isLast: Boolean) {
        // Applied on every bind so that a reused row always gets the user style.
        ChatBubbleUtils.applyBubbleStyle(ChatRole.USER, holder.viewBinding.chatBackground, holder.viewBinding.root)
        holder.viewBinding.tvContent.text = data.text
    }
}
