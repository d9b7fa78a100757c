/*
 * Turns one sentence-feedback entry into an inflated row: createViewHolder builds the binding, and
 * bind refills it from a SentenceCorrectItemData each time the row is used. bind puts an inline
 * icon before the original sentence, shows a golden-sentence toggle only for editable GOOD
 * entries, takes the type label from the entry type unless an edited title overrides it, and shows
 * or hides the comment. The visibility of both optional views is set on every bind, so a recycled
 * row keeps none of an earlier item's state.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailTypeSentenceBinding

class CorrectSentenceDelegate : ItemDelegate<SentenceCorrectItemData, BindingViewHolder<MetisThothViewCorrectCompositionDetailTypeSentenceBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothViewCorrectCompositionDetailTypeSentenceBinding>,
        data: SentenceCorrectItemData,
        position: Int,
        isSelected: Boolean,
        isEnabled: Boolean
    ) {
        val binding = holder.viewBinding
        with(binding) {
            // Stores the position given to this bind on the root view's tag, overwriting the value
            // from any earlier item.
            root.tag = position

            tvSentence.text = SpannableStringBuilder().apply {
                // The single space is a placeholder that the image span draws over; the span
                // covers only that character (length - 1 to length, here 0 to 1), and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the sentence appended next outside it.
                append(" ")
                setSpan(
                    CenteredImageSpan(
                        root.context,
                        VoiceIconResources.metis_thoth_icon_correct_composition_sentence,
                        dp(3, root.context),
                        dp(12, root.context),
                        dp(-3, root.context)
                    ),
                    length - 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(data.sentenceCorrect.origin)
            }

            // The toggle is visible only when the row is editable and the entry type is GOOD.
            tvMarkGoldenSentence.isVisible =
                data.editable && data.sentenceCorrect.type == SentenceFeedbackType.GOOD
            tvMarkGoldenSentence.updateMarkGoldenButton(data.sentenceCorrect.markGoldenSentence)
            // The callback receives the current marked flag, not the flipped one, along with the
            // entry; the button label changes only on a later bind, and a null callback makes the
            // click do nothing.
            tvMarkGoldenSentence.setOnClickListener {
                data.onMarkGoldenSentence?.invoke(data.sentenceCorrect.markGoldenSentence, data.sentenceCorrect)
            }

            // An edited entry with a non-blank title shows that title with the shine effect in the
            // neutral text colour, instead of the type label.
            if (data.sentenceCorrect.edited && !data.sentenceCorrect.title.isNullOrBlank()) {
                tvSentenceType.setTextColor(ContextCompat.getColor(root.context, ColorResources.metis_thoth_text_level1))
                tvSentenceType.text = ShineAnimator.shine(data.sentenceCorrect.title)
            } else {
                // Each listed type maps to a colour and a default label, and any other type gets
                // the neutral colour; for example, BAD with a blank title gives the danger colour
                // and the BAD label in bold.
                val (colorRes, typeName) = when (data.sentenceCorrect.type) {
                    SentenceFeedbackType.GOOD -> ColorResources.metis_thoth_success1 to "好句"
                    SentenceFeedbackType.BAD -> ColorResources.metis_thoth_danger1 to "表述欠妥"
                    SentenceFeedbackType.MARGINALIA -> ColorResources.metis_thoth_warm1 to "旁批"
                    SentenceFeedbackType.REVISE_EXAMPLE -> ColorResources.metis_thoth_warm1 to "修改示例"
                    else -> ColorResources.metis_thoth_text_level1 to "评价"
                }
                tvSentenceType.setTextColor(ContextCompat.getColor(root.context, colorRes))
                tvSentenceType.text = SpannableStringBuilder().apply {
                    append(
                        data.sentenceCorrect.title.ifBlankDefault(typeName),
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Hidden only for read-only rows with no comment; editable rows always show this view,
            // using the placeholder text when the comment is blank.
            if (data.sentenceCorrect.comment.isNullOrBlank() && !data.editable) {
                tvSentenceJudge.isGone = true
            } else {
                tvSentenceJudge.isVisible = true
                val comment = data.sentenceCorrect.comment.ifBlankDefault("老师暂未进行评价")
                tvSentenceJudge.text = if (data.sentenceCorrect.edited) {
                    ShineAnimator.shine(comment)
                } else {
                    comment
                }
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewCorrectCompositionDetailTypeSentenceBinding> {
        // attachToRoot is false, so the row comes back unattached and parent only supplies layout
        // parameters.
        val binding = MetisThothViewCorrectCompositionDetailTypeSentenceBinding.inflate(
            inflater,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * Sets the start drawable and the label to match the marked state, and clears the other three
     * compound drawable slots.
     */
    fun TextView.updateMarkGoldenButton(marked: Boolean) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (marked) {
                ContextCompat.getDrawable(context, VoiceIconResources.metis_thoth_common_mark_golden_sentence)
            } else {
                ContextCompat.getDrawable(context, VoiceIconResources.metis_thoth_common_unmark_golden_sentence)
            },
            null,
            null,
            null
        )
        text = if (marked) "取消金句" else "标记金句"
    }
}
