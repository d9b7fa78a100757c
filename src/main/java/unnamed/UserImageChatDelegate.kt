/*
 * Binds a user-sent chat image item to the chat image layout by handing each concern to
 * ChatBubbleUtils. The bubble style comes from the item's role, the tip icon from its failed and
 * illegal flags, and the image from its uri. The terminated and failed-answer flags passed to bind
 * are not used here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatImageItemBinding

/** An image the user sent, in the user's bubble, with the retry/illegal tip (as ChatImageDelegate does for the AI's). */
class UserImageChatDelegate : ItemDelegate<UserImageChatItem, BindingViewHolder<MetisThothViewChatImageItemBinding>>() {
    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatImageItemBinding>,
        data: UserImageChatItem,
        index: Int,
        isAnswerTerminated: Boolean,
        answerFailed: Boolean
    ) {
        ChatBubbleUtils.applyBubbleStyle(data.role, holder.viewBinding.chatBackground, holder.viewBinding.root)
        // The retry handler receives this same item.
        ChatBubbleUtils.applyTipState(data.isSendFailed, data.isIllegal, holder.viewBinding.ivTip, onRetryClick = { data.onRetryClick(data) })
        ChatBubbleUtils.loadChatImage(data, data.imageUri, holder.viewBinding, data.onImageReady)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewChatImageItemBinding> =
        BindingViewHolder(MetisThothViewChatImageItemBinding.inflate(inflater, parent, false))
}
