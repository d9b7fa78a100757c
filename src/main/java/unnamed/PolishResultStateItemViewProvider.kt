package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.databinding.MetisThothViewItemPolishResultBinding
import com.bramenia.android.metis.thoth.fragment.ContentPolishState

/**
 * One page of the polish pager: page 0 shows the AI-polished essay, page 1 the original one.
 * While the polish is loading, the page shows the shine animation instead of the text.
 * A homework correction shows the text in the student form (no header tag or title).
 */
class PolishResultStateItemViewProvider(private val isHomework: Boolean) :
    ItemDelegate<ContentPolishState, BindingViewHolder<MetisThothViewItemPolishResultBinding>>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewItemPolishResultBinding> =
        BindingViewHolder(MetisThothViewItemPolishResultBinding.inflate(inflater, parent, false))

    override fun bind(
        holder: BindingViewHolder<MetisThothViewItemPolishResultBinding>,
        item: ContentPolishState,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        val binding = holder.viewBinding
        val isLoading = item is ContentPolishState.Loading
        binding.stateView.isVisible = false
        binding.slideShineView.isVisible = isLoading
        binding.bgSlideShineView.isVisible = isLoading
        binding.tvTip.isVisible = isLoading
        if (isLoading) {
            ShineAnimator.startShine(binding.slideShineView)
        } else {
            ShineAnimator.stopShine(binding.slideShineView)
        }
        val result = (item as? ContentPolishState.Success)?.polishResult
        binding.polishContent.isVisible = result != null
        binding.polishLayout.isVisible = result != null
        if (result == null) return
        val isAIPolish = position == 0
        when {
            isHomework -> binding.polishLayout.setStudentPolishData(result, isAIPolish)
            isAIPolish -> {
                binding.polishLayout.setAIPolishData(result) {}
                // No editing of the polish on the correction detail
                binding.polishLayout.setEditVisible(false)
            }
            else -> binding.polishLayout.setOriginPolishData(result)
        }
    }
}
