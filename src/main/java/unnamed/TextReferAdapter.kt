/*
 * List item delegate that inflates the text-refer binding without attaching it to the parent and
 * shows each TextReferItem's text in tvReferContent. bind ignores position and both flags.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextReferItemBinding

class TextReferAdapter : ItemDelegate<TextReferItem, BindingViewHolder<MetisThothViewChatTextReferItemBinding>>() {
    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatTextReferItemBinding>,
        data: TextReferItem,
        position: Int,
        flagA: Boolean,
        flagB: Boolean,
    ) {
        with(holder.viewBinding) {
            tvReferContent.setText(data.text)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<MetisThothViewChatTextReferItemBinding> {
        return BindingViewHolder(MetisThothViewChatTextReferItemBinding.inflate(inflater, parent, false))
    }
}
