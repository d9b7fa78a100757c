/*
 * Binds each revised arrangement row: the arranged time with an arrow that expands or collapses
 * the row, a nested list of its homework stats, and a tag showing the version. Every bind gives
 * the nested RecyclerView a new ArrangeItemAdapter. That adapter is built on a MultiTypePool that
 * maps HomeworkStats to a TeaHomeworkItemDelegate for the same arrangement id and version. Tapping
 * any nested item opens the arrangement detail for the row, not for the tapped homework.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.AiCompositionTeaHomeworkRevisedItemBinding

/*
* 订正布置列表
* */
class TeaHomeworkRevisedAdapter :
    ItemDelegate<RevisedArranges, BindingViewHolder<AiCompositionTeaHomeworkRevisedItemBinding>>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<AiCompositionTeaHomeworkRevisedItemBinding> {
        return BindingViewHolder(
            AiCompositionTeaHomeworkRevisedItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun bind(
        holder: BindingViewHolder<AiCompositionTeaHomeworkRevisedItemBinding>,
        data: RevisedArranges,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean,
    ) {
        holder.viewBinding.apply {
            bindArrangedTime(this, data.arrangedTime)
            bindHomeworkList(this, data.homework, data.id, data.arrangeVersion)
            bindVersionTag(this, (data.arrangeVersion).toString())
        }
    }

    private fun bindHomeworkList(
        item: AiCompositionTeaHomeworkRevisedItemBinding,
        homeworks: List<HomeworkStats>?,
        arrangeId: String,
        arrangeVersion: Int?
    ) {
        // Null or empty homework hides the nested list and clears its adapter. Otherwise the list
        // is shown, which also expands a row that was collapsed before the holder was reused.
        item.recyclerview.visibility = if (homeworks.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (homeworks.isNullOrEmpty()) item.recyclerview.adapter = null
        if (item.recyclerview.visibility == View.VISIBLE) {
            // The layout manager is created once per holder and kept across rebinds.
            if (item.recyclerview.layoutManager == null) {
                item.recyclerview.layoutManager =
                    LinearLayoutManager(item.root.context, RecyclerView.VERTICAL, false)
            }
            val delegate = TeaHomeworkListDelegate.TeaHomeworkItemDelegate(
                arrangeId, arrangeVersion
            )
            // A new adapter replaces the previous one on every bind, so items from a recycled row
            // are not kept.
            item.recyclerview.adapter = ArrangeItemAdapter(
                arrangeId,
                arrangeVersion,
                MultiTypePool().register(
                    HomeworkStats::class.java,
                    delegate
                )
            )
            if (!homeworks.isNullOrEmpty()) {
                (item.recyclerview.adapter as BaseItemAdapter).setItems(homeworks)
            }
        }
    }

    private fun bindArrangedTime(
        item: AiCompositionTeaHomeworkRevisedItemBinding,
        time: Long?
    ) {
        // With a null time, this bind sets neither the text nor the arrow's click listener.
        time?.let {
            // 布置时间
            item.tvTime.text = SpannableStringBuilder().append("布置：")
                .append(time.formatTimestamp())
            // Each tap flips the nested list between GONE and VISIBLE and swaps the arrow image to
            // match; an INVISIBLE list is left as it is.
            item.rightArrow.setOnClickListener { txtView ->
                if (item.recyclerview.visibility == View.GONE) {
                    item.rightArrow.setImageResource(R.drawable.metis_revised_arrow_up)
                    item.recyclerview.visibility = View.VISIBLE
                } else if (item.recyclerview.visibility == View.VISIBLE) {
                    item.recyclerview.visibility = View.GONE
                    item.rightArrow.setImageResource(R.drawable.metis_revised_arrow_down)
                }
            }

        }
    }

    private fun bindVersionTag(
        item: AiCompositionTeaHomeworkRevisedItemBinding,
        version: String,
    ) {
        // Version 1 uses one tag and text color pair, and every other version uses the second
        // pair. The label reads, e.g., "2 稿". The string must parse as an Int, or toInt throws.
        if (version.toInt() == 1) {
            item.versionTag.revisedVersionTag.roundCornerConfig.apply {
                setSolidColor(Color.parseColor("#126B6F78"))
                refresh()
            }
            item.versionTag.versionTagText.setTextColor(Color.parseColor("#6B6F78"))
        } else {
            item.versionTag.versionTagText.setTextColor(Color.parseColor("#1359D2"))
            item.versionTag.revisedVersionTag.roundCornerConfig.apply {
                setSolidColor(Color.parseColor("#E8F3FF"))
                refresh()
            }
        }
        item.versionTag.versionTagText.text = "$version 稿"
    }

    companion object {
        /**
         * Declared inside the companion object, so it holds no reference to an adapter instance.
         */
        class ArrangeItemAdapter(
            private val arrangeId: String,
            private val arrangeVersion: Int?,
            typePool: MultiTypePool
        ) :
            BaseItemAdapter(typePool) {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The activity is found from the clicked view's context; a null arrangeVersion is
                // passed as the string "null".
                TeacherCompositionFragment.openArrangeDetail(
                    ActivityUtils.findActivity(
                        view.context
                    ), arrangeId, arrangeVersion.toString()
                )
            }
        }
    }
}
