/*
 * Inflates a row binding and, on each bind, turns the first sentence element's
 * compositionSubmittedStatus into a status card with a title, an optional leading icon, a
 * description and a button whose click sends a CompositionEvent through data.onButtonClick. The
 * four submitted-side statuses share one branch that splits on isCompositionOpenCorrect, confirmed
 * and repulsed statuses each have their own layout, and any other status hides the row. Every
 * shown case logs an expose event tagged with the homework type code and id, and bottom padding is
 * set last from the button's final visibility.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatCompositionHomeworkSubmittedItemBinding
import com.bramenia.android.metis.ui.attribute.view.ButtonType

/**
 * 作文作业提交状态消息
 *
 */
class CompositionSubmittedItemDelegate :
    ItemDelegate<CompositionHomeworkSubmittedItem, BindingViewHolder<MetisThothViewChatCompositionHomeworkSubmittedItemBinding>>() {
    /**
     * Passing false leaves the inflated root unattached, so parent only supplies its layout
     * params.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewChatCompositionHomeworkSubmittedItemBinding> {
        return BindingViewHolder(
            MetisThothViewChatCompositionHomeworkSubmittedItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatCompositionHomeworkSubmittedItemBinding>,
        data: CompositionHomeworkSubmittedItem,
        position: Int,
        isSelected: Boolean,
        isEnabled: Boolean,
    ) {
        // A null homeworkMode is logged as type code -1.
        val homeTypes = data.homeworkMode?.toTypeCode() ?: -1
        // One logger carries both params through the bind; each shown branch finishes it with its
        // own event path, and the hidden case logs nothing.
        val loggableProps = FrogLoggerProvider.createLogger()
            .putParam("compositiontypes", homeTypes)
            .putParam("compositionhomeworkid", data.homeworkId)
        with(holder.viewBinding) {
            // Reset on every bind, because the else branch may have hidden this same holder during
            // an earlier bind.
            root.isVisible = true
            // Only the first element's status, flags and correction id drive the card.
            val firstSentence = data.originSentence.elements.first()
            when (firstSentence.compositionSubmittedStatus) {
                StudentHomeworkStatus.SUBMITTED,
                StudentHomeworkStatus.CORRECTING,
                StudentHomeworkStatus.CORRECT_FAIL,
                StudentHomeworkStatus.CORRECT_DONE,
                    -> {
                    // With open correction the card only asks the user to wait and shows no
                    // button; otherwise it offers a secondary resubmit button.
                    if (firstSentence.isCompositionOpenCorrect) {
                        tvSubmitTitle.text = "作业已提交成功！"
                        // Drawables are cleared explicitly because the confirmed and repulsed
                        // branches may have set an icon on this reused view.
                        tvSubmitTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                        tvSubmitDesc.isVisible = true
                        tvSubmitDesc.text = "请等待老师确认批改后，再查看结果。"
                        btnSubmit.isVisible = false   // 隐藏按钮
                    } else {
                        // 已提交
                        tvSubmitTitle.text = "已将作业提交给老师"
                        tvSubmitTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                        tvSubmitDesc.isVisible = false
                        btnSubmit.isVisible = true
                        btnSubmit.text = "重新提交"
                        btnSubmit.setButtonType(ButtonType.Secondary)
                        // Listeners are replaced on every bind, so a reused button acts on the
                        // current item rather than an earlier one.
                        btnSubmit.setOnClickListener { onResubmitClick(data, it) }
                    }
                    // All four statuses in this branch, with or without open correction, report
                    // the same submit-success event.
                    loggableProps.withValues("/expose/StudentAIComposition/compositionsubmitsuccessful")
                }
                // 作文批改已确认（教师）
                StudentHomeworkStatus.CORRECT_CONFIRMED -> {
                    tvSubmitTitle.text = "作业批改已确认"
                    tvSubmitTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(root.context, R.drawable.icon_ai_homework_composition_svg_card_done_tag),
                        null,
                        null,
                        null
                    )
                    tvSubmitDesc.isVisible = true
                    tvSubmitDesc.text = "作文已批改完成，点击查看批改结果。"
                    btnSubmit.isVisible = true
                    btnSubmit.text = "查看批改"
                    btnSubmit.setButtonType(ButtonType.Secondary)
                    // The click reads compositionCorrectId at tap time from the captured
                    // firstSentence.
                    btnSubmit.setOnClickListener { onViewCorrectionClick(firstSentence, data, it) }
                    loggableProps.withValues("/expose/StudentAIComposition/compositioncorrectionconfirmed")
                }
                StudentHomeworkStatus.REPULSED -> {
                    tvSubmitTitle.text = "请重新提交作业"
                    tvSubmitTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(root.context, R.drawable.icon_ai_homework_composition_svg_card_warning_tag),
                        null,
                        null,
                        null
                    )
                    tvSubmitDesc.isVisible = true
                    tvSubmitDesc.text = "您的作文作业被老师退回，请重新提交作文作业。"
                    btnSubmit.isVisible = true
                    btnSubmit.text = "重新提交"
                    // Only this state uses the Primary button style.
                    btnSubmit.setButtonType(ButtonType.Primary)
                    btnSubmit.setOnClickListener { onReturnClick(data, it) }
                    loggableProps.putParam("compositiontypes", homeTypes)
                        .withValues("/expose/StudentAIComposition/compositionreturn")
                }

                else -> {
                    // Unlisted statuses hide the whole row, log no event and leave padding
                    // unchanged.
                    root.isVisible = false
                }
            }
            // Runs after the when so the bottom padding matches the final button state: 12 dp with
            // the button shown, 20 dp without, e.g. 20 in the open-correction case.
            if (root.isVisible) {
                chatContent.setPadding(
                    chatContent.paddingLeft,
                    chatContent.paddingTop,
                    chatContent.paddingRight,
                    dpToPx(if (btnSubmit.isVisible) 12 else 20, chatContent.context)
                )
            }
        }
    }

    private fun onReturnClick(data: CompositionHomeworkSubmittedItem, view: View) {
        data.onButtonClick(CompositionChatViewModel.CompositionEvent.Resubmit)
    }

    private fun onViewCorrectionClick(
        firstSentence: SentenceElement,
        data: CompositionHomeworkSubmittedItem,
        view: View
    ) {
        // Without a compositionCorrectId the tap sends no event.
        firstSentence.compositionCorrectId?.let {
            data.onButtonClick(CompositionChatViewModel.CompositionEvent.ViewCorrection(it))
        }
    }

    /**
     * Resubmitting and returning both emit Resubmit.
     */
    private fun onResubmitClick(data: CompositionHomeworkSubmittedItem, view: View) {
        data.onButtonClick(CompositionChatViewModel.CompositionEvent.Resubmit)
    }

}
