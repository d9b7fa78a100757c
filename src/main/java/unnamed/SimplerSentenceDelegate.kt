/*
 * Binds a SimplerSentence to a view-binding row with its content text, an optional reference text
 * and an indicator colored by chat role. createViewHolder inflates the binding that bind later
 * writes into.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bramenia.android.metis.thoth.api.ChatRole
import com.bramenia.android.metis.thoth.databinding.MetisThothViewSimplerSentenceBinding

class SimplerSentenceDelegate : ItemDelegate<SimplerSentence, BindingViewHolder<MetisThothViewSimplerSentenceBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothViewSimplerSentenceBinding>,
        data: SimplerSentence,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        holder.viewBinding.apply {
            tvContent.text = data.content
            tvReferContent.text = data.referContent
            // The reference text is hidden when blank, so an empty or whitespace-only value shows
            // nothing.
            tvReferContent.isVisible = !data.referContent.isBlank()
            indicator.setBackgroundColor(
                if (data.role == ChatRole.AI) {
                    0xFFBABABA.toInt()
                } else {
                    0xFF88C9FF.toInt()
                }
            )
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<MetisThothViewSimplerSentenceBinding> {
        // The view is inflated without attaching it to parent, because the list adds the view
        // itself.
        return BindingViewHolder(MetisThothViewSimplerSentenceBinding.inflate(inflater, parent, false))
    }
}
