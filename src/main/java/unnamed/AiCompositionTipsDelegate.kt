/*
 * An ItemDelegate for AiCompositionTips items: createViewHolder inflates the tips layout into a
 * BindingViewHolder, and bind copies the item's content into its text view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothAiCompositionTipsLayoutBinding

/**
 * Renders the AI composition tips line at the end of a review list.
 */
class AiCompositionTipsDelegate :
    ItemDelegate<AiCompositionTips, BindingViewHolder<MetisThothAiCompositionTipsLayoutBinding>>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothAiCompositionTipsLayoutBinding> {
        // attachToParent is false because the list adds the row itself.
        return BindingViewHolder(
            MetisThothAiCompositionTipsLayoutBinding.inflate(inflater, parent, false)
        )
    }

    override fun bind(
        holder: BindingViewHolder<MetisThothAiCompositionTipsLayoutBinding>,
        data: AiCompositionTips,
        position: Int,
        isChecked: Boolean,
        isEnabled: Boolean
    ) {
        // Position, checked state and enabled state do not affect this row.
        holder.viewBinding.tvThothAiCompositionTips.text = data.content
    }
}
