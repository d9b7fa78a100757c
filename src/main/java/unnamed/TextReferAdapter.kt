package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextReferItemBinding

class TextReferAdapter : ItemDelegate<TextReferItem, BindingViewHolder2<MetisThothViewChatTextReferItemBinding>>() {
    override fun bind(
        holder: BindingViewHolder2<MetisThothViewChatTextReferItemBinding>,
        data: TextReferItem,
        position: Int,
        flagA: Boolean,
        flagB: Boolean,
    ) {
        // flagA, flagB and position are ignored; only the text is bound.
        with(holder.viewBinding) {
            tvReferContent.setText(data.text)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder2<MetisThothViewChatTextReferItemBinding> {
        // Passing false means the list attaches the view itself; parent only supplies the layout
        // params.
        return BindingViewHolder2(MetisThothViewChatTextReferItemBinding.inflate(inflater, parent, false))
    }
}
