/*
 * Renders one writing-evaluation row in a list and sends taps to a matching screen.
 * createViewHolder inflates the row binding. bind fills the label, time, title, content and score
 * or rating from the data, then sets a click listener that calls onItemClick. The label, score and
 * rating views are chosen by dataLabel and evaluateType, so a row whose label is neither AI_TUTOR
 * nor AI_CORRECT shows none of them and ignores taps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bramenia.android.metis.ca.databinding.ItemViewStuCompositionSelfLearningListBinding
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity
import com.bramenia.android.metis.thoth.activity.CorrectCompositionDetailActivity

class CompositionItemDelegate : ItemDelegate<WritingEvaluation, BindingViewHolder<ItemViewStuCompositionSelfLearningListBinding>>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemViewStuCompositionSelfLearningListBinding> {
        // Passing false keeps the inflated view detached; parent only supplies its layout params.
        val binding = ItemViewStuCompositionSelfLearningListBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun bind(
        holder: BindingViewHolder<ItemViewStuCompositionSelfLearningListBinding>,
        data: WritingEvaluation,
        position: Int,
        flag1: Boolean,
        flag2: Boolean
    ) {
        val binding = holder.viewBinding
        binding.tvAiLabel.isVisible = true
        if (data.dataLabel == AiTaskType.AI_TUTOR) {
            binding.tvAiLabel.text = "AI辅导"
            binding.tvAiLabel.mSolidColor = 0xFFE8F3FF.toInt()
            binding.tvAiLabel.setTextColor(0xFF1F78FF.toInt())
            binding.tvAiLabel.applyStyle()
        } else if (data.dataLabel == AiTaskType.AI_CORRECT) {
            binding.tvAiLabel.text = "AI批改"
            binding.tvAiLabel.mSolidColor = 0xFFF1EFFF.toInt()
            binding.tvAiLabel.setTextColor(0xFF6F62FA.toInt())
            binding.tvAiLabel.applyStyle()
        } else {
            // Hidden for labels other than AI_TUTOR and AI_CORRECT; shown again above for AI rows.
            binding.tvAiLabel.isVisible = false
        }

        binding.tvTime.text = data.dataSortTime.formatTimestamp()
        // Null or empty title and content hide their views, but the text is still assigned, so a
        // recycled row never keeps text from an earlier item.
        binding.tvTitle.isVisible = !data.title.isNullOrEmpty()
        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvTitle.text = data.title
        binding.tvContent.isVisible = !data.content.isNullOrEmpty()
        // Newlines become two spaces so the content reads as one run of text.
        binding.tvContent.text = data.content?.replace("\n", "  ")

        // The score group shows only for AI_CORRECT rows not graded by RATING, and tvRating below
        // only for the RATING case, so at most one of the two is visible.
        binding.groupScore.isVisible = data.dataLabel == AiTaskType.AI_CORRECT && data.evaluateType != EvaluateType.RATING
        // A null writingScore is passed on as -1f; how that value is displayed depends on
        // formatWritingScore.
        binding.tvScore.text = formatWritingScore(
            data.score.toFloat(),
            data.writingScore ?: -1f,
            data.writingScoreRule
        )

        binding.tvRating.isVisible = data.dataLabel == AiTaskType.AI_CORRECT && data.evaluateType == EvaluateType.RATING
        // A null or empty rating shows "--".
        binding.tvRating.text = data.rating?.takeIf { it.isNotEmpty() } ?: "--"

        // The listener is replaced on every bind, so a recycled view opens the item it now shows.
        binding.root.setOnClickListener {
            onItemClick(data, binding, it)
        }
    }

   private fun onItemClick(data: WritingEvaluation, binding: ItemViewStuCompositionSelfLearningListBinding, view: View) {
       val context = binding.root.context
       // Rows with other labels fall through both branches and do nothing on tap.
       if (data.dataLabel == AiTaskType.AI_TUTOR) {
           CompositionChatActivity.Launcher.startHistory(context.findActivity()!!, data.dataId, null)
       } else if (data.dataLabel == AiTaskType.AI_CORRECT) {
           CorrectCompositionDetailActivity.start(context.findActivity()!!, data.dataId)
       }
    }
}
