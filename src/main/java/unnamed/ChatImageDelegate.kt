/*
 * Renders one image message in the chat list. createViewHolder inflates the item layout once per
 * holder. bind runs for each position: it styles the bubble from the sentence role, shows the
 * send-failed or illegal tip, and wires retry back to the item's own callback. It then loads the
 * image from the parsed URL.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatImageItemBinding

class ChatImageDelegate : ItemDelegate<AIImageChatItem, BindingViewHolder<MetisThothViewChatImageItemBinding>>() {
    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatImageItemBinding>,
        data: AIImageChatItem,
        index: Int,
        isAnswerTerminated: Boolean,
        answerFailed: Boolean
    ) {
        val role = data.originSentence.role
        ChatBubbleUtils.applyBubbleStyle(role, holder.viewBinding.chatBackground, holder.viewBinding.root)
        // The retry lambda passes the bound item back to its own onRetryClick, so a recycled
        // holder retries whichever item it last showed.
        ChatBubbleUtils.applyTipState(data.isSendFailed, data.isIllegal, holder.viewBinding.ivTip, onRetryClick = {data.onRetryClick(data) })
        val imageUri: Uri = Uri.parse(data.imageUrl)
        ChatBubbleUtils.loadChatImage(data, imageUri, holder.viewBinding, data.onImageReady)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewChatImageItemBinding> {
        // Passing false leaves attaching the view to the list container, while parent still
        // supplies the layout params.
        val binding = MetisThothViewChatImageItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
