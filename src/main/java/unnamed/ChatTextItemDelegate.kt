/*
 * Renders a user text chat message. createViewHolder inflates the item layout into a
 * BindingViewHolder, and bind then styles it as a user bubble, shows the send-failure or illegal
 * tip, attaches a custom text selection callback and applies the cover from the item's data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.api.ChatRole
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextItemBinding

class ChatTextItemDelegate : ItemDelegate<UserTextChatItem, BindingViewHolder<MetisThothViewChatTextItemBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<MetisThothViewChatTextItemBinding> {
        val viewBinding = MetisThothViewChatTextItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(viewBinding)
    }

    override fun bind(holder: BindingViewHolder<MetisThothViewChatTextItemBinding>, data: UserTextChatItem, position: Int, isFirst: Boolean, isLast: Boolean) {
        // The item is stored as the root view's tag, so code holding only the view can reach the
        // data it shows.
        holder.viewBinding.root.tag = data
        ChatBubbleUtils.applyBubbleStyle(ChatRole.USER, holder.viewBinding.chatBackground, holder.viewBinding.root)
        // Tapping the tip calls the item's own retry callback and passes the item itself.
        ChatBubbleUtils.applyTipState(data.isSendFailed, data.isIllegal, holder.viewBinding.ivTip) { data.onRetryClick(data) }
        holder.viewBinding.tvContent.setCustomSelectionActionModeCallback(
            TextActionModeCallback(holder.viewBinding.tvContent.context, holder.viewBinding.tvContent)
        )
        holder.viewBinding.tvContent.text = data.content
        ChatBubbleUtils.applyCover(data, holder.viewBinding.tvContent, holder.viewBinding.root, holder.viewBinding.layoutCover)
        holder.viewBinding.tvContent.text = data.content
    }
}
