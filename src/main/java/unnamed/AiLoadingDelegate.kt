/*
 * Renders the chat loading row in a recycler list. A full bind chooses between a spinner and a
 * wait tip according to whether the item is slow. A partial bind only refreshes the tip text, and
 * only when the payload carries a loading-text change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatAiLoadingBinding

class AiLoadingDelegate : ItemDelegate<LoadingChatItem, BindingViewHolder<MetisThothViewChatAiLoadingBinding>>() {
    override fun bind(holder: BindingViewHolder<MetisThothViewChatAiLoadingBinding>, data: LoadingChatItem, position: Int, isSelected: Boolean, isLast: Boolean) {
        // The spinner and the wait tip both follow isSlow() in opposite ways, so exactly one of
        // them is visible after a full bind.
        holder.viewBinding.ivLoading.isVisible = !data.isSlow()
        holder.viewBinding.tvWaitTip.isVisible = data.isSlow()
        holder.viewBinding.tvWaitTip.text = data.loadingText
        // The hidden tip holds a fixed message only in the slow case and is blanked otherwise.
        holder.viewBinding.tvWaitTipHide.text = if (data.isSlow()) {
            "稍等，我需要思考一下..."
        } else {
            ""
        }
    }

    override fun partialBind(
        holder: BindingViewHolder<MetisThothViewChatAiLoadingBinding>,
        data: LoadingChatItem,
        position: Int,
        isSelected: Boolean,
        isLast: Boolean,
        payload: List<Any>
    ) {
        // Any other payload entry is ignored, so visibility and the hidden tip change only through
        // bind.
        if (payload.contains(ContentChangeType.LOADING_TEXT_CHANGE)) {
            holder.viewBinding.tvWaitTip.text = data.loadingText
        }
    }

    /**
     * The view is not attached to the parent here, because the list attaches it itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<MetisThothViewChatAiLoadingBinding> {
        return BindingViewHolder(
            MetisThothViewChatAiLoadingBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
