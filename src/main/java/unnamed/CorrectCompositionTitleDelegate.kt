/*
 * Item delegate that shows a CorrectCompositionTitleData as a single title row. createViewHolder
 * inflates the title binding without attaching it to parent, leaving attachment to the
 * RecyclerView, and bind copies data.title into tvTitle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewCorrectCompositionTitleBinding

class CorrectCompositionTitleDelegate :
    ItemDelegate<CorrectCompositionTitleData, BindingViewHolder<MetisThothItemViewCorrectCompositionTitleBinding>>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewCorrectCompositionTitleBinding> {
        return BindingViewHolder(
            MetisThothItemViewCorrectCompositionTitleBinding.inflate(inflater, parent, false)
        )
    }

    override fun bind(
        holder: BindingViewHolder<MetisThothItemViewCorrectCompositionTitleBinding>,
        data: CorrectCompositionTitleData,
        position: Int,
        isChecked: Boolean,
        isEnabled: Boolean
    ) {
        holder.viewBinding.apply {
            // position, isChecked and isEnabled are ignored, so the row looks the same in every
            // state.
            tvTitle.text = data.title
        }
    }
}
