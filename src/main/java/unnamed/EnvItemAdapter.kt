/*
 * Renders WebViewReplaceRule items in a delegate-based RecyclerView list, showing each rule's
 * description, selection state, matching text and replaced text. bind derives all styling from
 * isSelected: border and fill, description colour, checkbox state and dropdown visibility. The
 * replaced text is compared character by character with the matching text so that differing
 * characters show in red.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramenia.android.metis.webapi.impl.databinding.MetisWebapiImplViewVenvItemBinding

import kotlin.math.min

class EnvItemAdapter : ItemDelegate<WebViewReplaceRule, EnvItemAdapter.ViewHolder>() {
    class ViewHolder(
        val binding: MetisWebapiImplViewVenvItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // Colors the chars of text that differ from baseText, plus any tail longer than baseText
    fun highlightDifference(
        title: String,
        text: String,
        baseText: String,
        diffTextColor: Int
    ): SpannableStringBuilder {
        val styledText = buildLabeledText(title, text)
        /**
         * The title plus the one space that buildLabeledText appends. For example, the title
         * "replaced: " has 10 chars, so index 0 of text sits at offset 11.
         */
        val offset = title.length + 1
        /**
         * Only positions that both strings have are compared. With offset 11, text "abcd" against
         * base "abxd" colours index 2 as span 13..14. Characters missing from a shorter text are
         * never marked.
         */
        for (i in 0 until min(text.length, baseText.length)) {
            if (text[i] != baseText[i]) {
                val spn = ForegroundColorSpan(diffTextColor)
                styledText.setSpan(spn, offset + i, offset + i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * An extra tail is coloured as one span. For example, text "abcdef" over base "abcd" with
         * offset 11 gives span 15..17.
         */
        if (text.length > baseText.length) {
            styledText.setSpan(
                ForegroundColorSpan(diffTextColor),
                offset + baseText.length,
                offset + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return styledText
    }

    /**
     * Bolds the title and colours the title, space and text black. highlightDifference relies on
     * this layout for its offsets.
     */
    fun buildLabeledText(title: String, text: String): SpannableStringBuilder {
        val styledText = SpannableStringBuilder()
        styledText.append(title)
        styledText.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styledText.append(" ")
        styledText.append(text)
        styledText.setSpan(ForegroundColorSpan(Color.BLACK), 0, styledText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styledText
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        holder: ViewHolder,
        data: WebViewReplaceRule,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // A new drawable is built on every bind, so a recycled row takes its styling only from the
        // current item.
        val background = GradientDrawable().apply {
            cornerRadius = 8f
            setStroke(2, Color.parseColor(if (data.isSelected) "#A7C7E7" else "#C0C0C0"))
            setColor(if (data.isSelected) Color.parseColor("#1A0071FD") else Color.TRANSPARENT)
        }

        // desc
        holder.binding.envDesc.apply {
            text = data.desc
            setTextColor(if (data.isSelected) Color.parseColor("#0071FD") else Color.parseColor("#E5000000"))
            paint.isFakeBoldText = true
        }

        // checkbox
        holder.binding.checkBox.apply {
            isChecked = data.isSelected
            visibility = View.VISIBLE
            // The checkbox only mirrors isSelected, and being non-clickable, touches on it do not
            // toggle it apart from the data.
            isClickable = false
        }

        // matching & replaced
        holder.binding.dropdownMenu.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        holder.binding.matchingText.text = buildLabeledText("matching:", data.matching)
        holder.binding.replacedText.text = highlightDifference("replaced: ", data.replaced, data.matching, Color.RED)

        // background
        holder.binding.itemContentLayout.background = background
    }

    /**
     * Inflated with attachToParent false, since RecyclerView attaches item views itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MetisWebapiImplViewVenvItemBinding.inflate(
                inflater, parent, false
            )
        )
    }
}
