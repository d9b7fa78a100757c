/*
 * Inflates and binds a chat row with complex content. bind styles the bubble by role and sets the
 * tip icon with a retry callback. It then sets the content and updates the cover and corner radius
 * right away. The same cover update runs again whenever the content layout reports its resources
 * ready, followed by a request to scroll the item into view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.api.ChatRole
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatComplexItemBinding

class ChatComplexItemDelegate : ItemDelegate<ChatItemData, BindingViewHolder<MetisThothViewChatComplexItemBinding>>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<MetisThothViewChatComplexItemBinding> {
        return BindingViewHolder(MetisThothViewChatComplexItemBinding.inflate(inflater, parent, false))
    }

    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatComplexItemBinding>,
        data: ChatItemData,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // The root view carries the bound item as its tag, replaced on every rebind.
        holder.viewBinding.root.tag = data
        // The bubble is styled with the item's own role.
        ChatBubbleUtils.applyBubbleStyle(
            role = data.role,
            bubbleView = holder.viewBinding.chatBackground,
            rootView = holder.viewBinding.root
        )
        // The retry lambda hands back the item this row was bound to, not the view.
        ChatBubbleUtils.applyTipState(
            isSendFailed = data.isSendFailed,
            isIllegal = data.isIllegal,
            ivTip = holder.viewBinding.ivTip,
            onRetryClick = { data.onRetryClick.invoke(data) }
        )

        //重设边框圆角，手动设置部分
        val updateBoundRadius = {
            ChatBubbleUtils.applyCover(
                item = data,
                contentView = holder.viewBinding.complexLayout,
                rootView = holder.viewBinding.root,
                cover = holder.viewBinding.layoutCover
            )
        }

        // Set before setContent so readiness reported for this content re-runs the cover update;
        // rebinding replaces the listener, so a recycled holder stops calling back into the old
        // item.
        holder.viewBinding.complexLayout.onResourcesReadyListener = {
            updateBoundRadius()
            data.onNeedScrollIntoView()
        }
        holder.viewBinding.complexLayout.setContent(data.role, data.content, data.onButtonClick)
        updateBoundRadius()
    }
}
