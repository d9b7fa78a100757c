/*
 * Paging adapter that shows school search results. Each row binds the school name with its
 * highlight ranges tinted in the theme color, the full region name, and a click callback. Items
 * are compared with SchoolResultDiffCallback. A null item from paging binds nothing, so the
 * recycled row keeps whatever it showed before.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.bramenia.android.metis.school.selector.databinding.ItemSchoolSelectorResultBinding
import kotlin.Unit
import kotlin.math.abs

class SchoolResultAdapter(context: Context, private val itemClick: ((school: SchoolReport) -> Unit)?) :
    PagingDataAdapter<SchoolReport, SchoolResultViewHolder>(SchoolResultDiffCallback()) {

    private val inflater = LayoutInflater.from(context)
    private val paddingPx = DimenUtils.dpToPx(20, context)
    private val heightPx = DimenUtils.dpToPx(34, context)
    private val marginPx = DimenUtils.dpToPx(4, context).toFloat()
    private val textSizePx = DimenUtils.dpToPx(11, context).toFloat()
    private var selectedIndex: Int = -1
    private val highlightColor = ContextColorUtils.getThemeColor(context)
    private var cachedLineHeight = 0

    override fun onBindViewHolder(holder: SchoolResultViewHolder, position: Int) {
        getItem(position)?.let { school ->
            if (cachedLineHeight == 0) {
                // Measured only once, from the first row bound, as the gap between the font's top
                // and ascent. Zero means not yet measured, so a result that truncates to zero is
                // measured again on the next bind.
                val textMetrics = holder.binding.name.paint.fontMetrics
                val lineHeight = abs(textMetrics.ascent - textMetrics.top)
                cachedLineHeight = lineHeight.toInt()
            }
            holder.binding.name.text = buildHighlightedName(school)
            holder.binding.region.text = school.regionFullName
            // The listener is replaced on every bind, so a recycled row reports its current
            // school. A null itemClick makes the click do nothing.
            holder.binding.root.setOnClickListener { itemClick?.invoke(school) }
            // set school id and school name as contentDescription
            holder.binding.root.contentDescription = "${school.id}-${school.name}"
        }
    }

    private fun buildHighlightedName(data: SchoolReport): CharSequence {
        val builder = SpannableStringBuilder(data.name)

        data.highlights?.forEach {
            val start = it.start
            val end = it.len + start

            // Skips invalid ranges. For a six-character name, start 2 and len 3 give the span
            // 2..5. Start 4 and len 3 give an end of 7, which passes the length and is skipped. A
            // len of 0 or less leaves end at or before start, which is also skipped.
            if (start <= -1 || end <= -1 || end <= start || end > builder.length) {
                return@forEach
            }

            builder.setSpan(
                ForegroundColorSpan(highlightColor), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        val phaseLabel = data.phasesInfo

        return builder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolResultViewHolder {
        val binding = ItemSchoolSelectorResultBinding.inflate(inflater, parent, false)
        return SchoolResultViewHolder(binding)
    }
}
