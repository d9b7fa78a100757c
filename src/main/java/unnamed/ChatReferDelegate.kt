/*
 * List delegate that inflates the text refer row layout and binds a ChatReferItem by setting its
 * quoted text on the row's content view; the item's host is never read.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextReferItemBinding

/** Shows a [ChatReferItem] in the same quote row as a text refer. */
class ChatReferDelegate : ItemDelegate<ChatReferItem, BindingViewHolder<MetisThothViewChatTextReferItemBinding>>() {
    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatTextReferItemBinding>,
        data: ChatReferItem,
        position: Int,
        flagA: Boolean,
        flagB: Boolean,
    ) {
        // The position and both flags are ignored; only the text changes from one bind to the
        // next.
        holder.viewBinding.tvReferContent.text = data.text
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<MetisThothViewChatTextReferItemBinding> =
        BindingViewHolder(MetisThothViewChatTextReferItemBinding.inflate(inflater, parent, false))
}
