/*
 * Binds a chat score row in a list: a full bind shows the item's score and routes picks back to
 * the item, while a partial bind refreshes only the selection.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatScoreItemBinding

class ChatScoreDelegate : ItemDelegate<ChatScoreItem, BindingViewHolder<MetisThothViewChatScoreItemBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatScoreItemBinding>,
        data: ChatScoreItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // The selected state always comes from data.score, so a recycled holder never keeps
        // another row's score.
        holder.viewBinding.chatScore.setSelected(data.score)
        // The listener is set again on each full bind, so picks go to whichever ChatScoreItem is
        // bound now.
        holder.viewBinding.chatScore.setOnSelectListener {
            data.onSelectScore(it)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewChatScoreItemBinding> {
        // Passing false leaves attaching the view to the list, not to the inflater.
        return BindingViewHolder(
            MetisThothViewChatScoreItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun partialBind(
        holder: BindingViewHolder<MetisThothViewChatScoreItemBinding>,
        data: ChatScoreItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean,
        payload: List<Any>
    ) {
        // Other payloads do nothing here, and the listener from the last full bind stays in place.
        if (payload.contains(ContentChangeType.SCORE_CHANGE)) {
            holder.viewBinding.chatScore.setSelected(data.score)
        }
    }
}
