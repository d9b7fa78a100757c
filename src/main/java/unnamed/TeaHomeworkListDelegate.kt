/*
 * Renders each teacher homework arrangement as a card with its arranged time, its title and a
 * nested vertical list of per-class statistics. bind fills all three parts, while partialBind
 * redraws only the parts named in the payload. The nested list gets a fresh
 * TeaHomeworkClickAdapter whose pool maps HomeworkStats to TeaHomeworkItemDelegate. Row taps and
 * status taps therefore share the arrangement id and revision flag captured at bind time. Each
 * class row shows at most one status line, chosen in a fixed priority order, and that line opens
 * the correction review screen at the matching starting position.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.databinding.ItemViewAiCompositionTeaHomeworkListBinding
import com.bramenia.android.metis.ca.databinding.ItemViewTeaHomeworkListBinding
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewActivity

class TeaHomeworkListDelegate :
    ItemDelegate<HomeworkRecord, BindingViewHolder<ItemViewAiCompositionTeaHomeworkListBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ItemViewAiCompositionTeaHomeworkListBinding>,
        data: HomeworkRecord,
        position: Int,
        isChecked: Boolean,
        isEnabled: Boolean
    ) {
        holder.viewBinding.apply {
            bindTime(data.arrangedTime)
            bindTitle(data.title)
            // arrangeVersion is 1 when the record has been revised and null otherwise. The nested
            // delegate passes it on with ?.toString(), so null reaches the review screen as null
            // rather than as text.
            bindHomework(data.homework, data.id, if (data.haveRevised()) 1 else null)
        }
    }

    /**
     * Each HomeworkPayload marker in the payload redraws only its own section. Several markers
     * redraw several sections, and a payload with none of them leaves the row unchanged.
     */
    override fun partialBind(
        holder: BindingViewHolder<ItemViewAiCompositionTeaHomeworkListBinding>,
        data: HomeworkRecord,
        position: Int,
        isChecked: Boolean,
        isEnabled: Boolean,
        payload: List<Any>
    ) {
        holder.viewBinding.apply {
            if (payload.contains(HomeworkPayload.TITLE)) {
                bindTitle(data.title)
            }
            if (payload.contains(HomeworkPayload.TIME)) {
                bindTime(data.arrangedTime)
            }
            if (payload.contains(HomeworkPayload.HOMEWORK)) {
                bindHomework(data.homework, data.id, if (data.haveRevised()) 1 else null)
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemViewAiCompositionTeaHomeworkListBinding> {
        return BindingViewHolder(
            ItemViewAiCompositionTeaHomeworkListBinding.inflate(inflater, parent, false)
        )
    }

    private fun ItemViewAiCompositionTeaHomeworkListBinding.bindHomework(
        data: List<HomeworkStats>?,
        arrangeId: String,
        arrangeVersion: Int?
    ) {
        // A null or empty list hides the nested RecyclerView and skips adapter setup, which is why
        // data can be treated as non-null further down.
        recyclerview.isVisible = !data.isNullOrEmpty()
        if (!recyclerview.isVisible) {
            return
        }
        // A recycled holder keeps its layout manager, so one is created only on the first bind of
        // each holder.
        if (recyclerview.layoutManager == null) {
            recyclerview.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
        }
        // A new adapter and pool are built on every bind. This way the row delegate and click
        // handler capture this record's arrangeId and arrangeVersion instead of those of a record
        // the holder showed earlier.
        recyclerview.adapter =
            TeaHomeworkClickAdapter(arrangeId, MultiTypePool().register(HomeworkStats::class.java, TeaHomeworkItemDelegate(arrangeId, arrangeVersion)))
        (recyclerview.adapter as BaseItemAdapter).submitListWithDiff(data!!, HomeworkIdComparator)
    }

    private fun ItemViewAiCompositionTeaHomeworkListBinding.bindTime(date: Long) {
        // Shows a fixed label followed by the arranged timestamp, formatted by formatTimestamp.
        tvTime.text = SpannableStringBuilder().append("布置时间：")
            .append(date.formatTimestamp())
    }

    private fun ItemViewAiCompositionTeaHomeworkListBinding.bindTitle(title: String?) {
        tvTitle.text = title
    }

    /**
     * Draws one class row of an arrangement. arrangeId and arrangeVersion come from the parent
     * record and are passed unchanged to every review screen the row opens.
     */
    class TeaHomeworkItemDelegate(
        private val arrangeId: String,
        private val arrangeVersion: Int?
    ) : ItemDelegate<HomeworkStats, BindingViewHolder<ItemViewTeaHomeworkListBinding>>() {

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BindingViewHolder<ItemViewTeaHomeworkListBinding> {
            return BindingViewHolder(
                ItemViewTeaHomeworkListBinding.inflate(inflater, parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        override fun bind(
            holder: BindingViewHolder<ItemViewTeaHomeworkListBinding>,
            data: HomeworkStats,
            position: Int,
            isChecked: Boolean,
            isEnabled: Boolean
        ) {
            holder.viewBinding.apply {
                // Shows the class name followed by its head count in parentheses; a class of 42
                // reads "<name> (42人)".
                liveGradeValue.text = "${data.className} (${data.totalCount}人)"
                if (data.openChat) {
                    // The margin depends on root.width, which is known only after layout, so the
                    // adjustment is posted to run once the current layout pass is done.
                    tvDoneCountTitle.post {
                        adjustDoneCountMargin()
                    }
                    tvDoneCount.text = data.tutoredCount.toString()
                } else {
                    tvDoneCountTitle.visibility = View.GONE
                    tvDoneCount.visibility = View.GONE
                }
                // Status precedence: the anomaly sum comes first, then students still to
                // associate, then corrections awaiting confirmation, then the confirmed count when
                // correction is on. Only one branch shows. For example, unrecognized 1,
                // correctFail 0 and toBeAssociate 2 give 3, so the anomaly line shows even if
                // correctPendingConfirmedCount is 5.
                val pendingCount = data.unrecognizedHomeworkCount +
                        data.correctFailHomeworkCount +
                        data.toBeAssociateHomeworkCount
                if (pendingCount > 0) {
                    // Anomalies use the danger color and the error arrow; a tap opens the review
                    // at the first unrecognized homework.
                    tvPendingCount.text = "异常待处理:$pendingCount"
                    tvPendingCount.setTextColor(ContextCompat.getColor(root.context, ColorResources.metis_thoth_danger1))
                    tvPendingCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(root.context, DrawableResIds.metis_icon_tea_error_count_arrow), null
                    )
                    tvPendingCount.visibility = View.VISIBLE
                    groupConfirmCount.visibility = View.GONE
                    tvPendingCount.setOnSingleClickListener {
                        TeacherCompositionCorrectionReviewActivity.launch(
                            context = root.context,
                            homeworkId = data.id,
                            position = TeacherCompositionCorrectionReviewActivity.FirstUnrecognized,
                            arrangeId = arrangeId,
                            arrangeVersion = arrangeVersion?.toString()
                        )
                    }
                } else if (data.toBeAssociateStudentHomeworkCount > 0) {
                    // Reached only when pendingCount is 0. It keeps the danger styling, and a tap
                    // opens the review at the first homework still lacking a student.
                    tvPendingCount.text = "待关联学生:" + data.toBeAssociateStudentHomeworkCount
                    tvPendingCount.setTextColor(ContextCompat.getColor(root.context, ColorResources.metis_thoth_danger1))
                    tvPendingCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(root.context, DrawableResIds.metis_icon_tea_error_count_arrow), null
                    )
                    tvPendingCount.visibility = View.VISIBLE
                    groupConfirmCount.visibility = View.GONE
                    tvPendingCount.setOnSingleClickListener {
                        TeacherCompositionCorrectionReviewActivity.launch(
                            context = root.context,
                            homeworkId = data.id,
                            position = TeacherCompositionCorrectionReviewActivity.FirstUnAssociated,
                            arrangeId = arrangeId,
                            arrangeVersion = arrangeVersion?.toString()
                        )
                    }
                } else if (data.correctPendingConfirmedCount > 0) {
                    // Uses the primary theme color and the pending arrow in place of the danger
                    // styling; a tap opens the review at the first unconfirmed correction.
                    tvPendingCount.text = "批改待确认:" + data.correctPendingConfirmedCount + " "
                    tvPendingCount.setTextColor(ContextCompat.getColor(root.context, ColorResources.metis_thoth_theme_primary1))
                    tvPendingCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(root.context, DrawableResIds.metis_icon_tea_pending_count_arrow), null
                    )
                    tvPendingCount.visibility = View.VISIBLE
                    groupConfirmCount.visibility = View.GONE
                    tvPendingCount.setOnSingleClickListener {
                        TeacherCompositionCorrectionReviewActivity.launch(
                            context = root.context,
                            homeworkId = data.id,
                            position = TeacherCompositionCorrectionReviewActivity.FirstUnConfirmed,
                            arrangeId = arrangeId,
                            arrangeVersion = arrangeVersion?.toString()
                        )
                    }
                } else if (data.openCorrect) {
                    // Runs only when nothing is pending and correction is enabled. The confirmed
                    // count is padded by toThreeDigitsString, and the confirm group replaces the
                    // pending line.
                    tvConfirmCount.text = data.correctConfirmedCount.toThreeDigitsString()
                    tvPendingCount.visibility = View.GONE
                    groupConfirmCount.visibility = View.VISIBLE
                } else {
                    // Nothing is pending and correction is off, so both status views are hidden.
                    tvPendingCount.visibility = View.GONE
                    groupConfirmCount.visibility = View.GONE
                }
            }
        }

        /**
         * Pads single-digit values with one leading space: 7 gives " 7", 12 gives "12" and 123
         * gives "123". Negative values are also below 10, so -3 gives " -3".
         */
        private fun Int.toThreeDigitsString(): String {
            return if (this < 10) {
                " $this"
            } else {
                toString()
            }
        }


        // 布局完成后按根布局宽度的比例设置标题的左边距
        private fun ItemViewTeaHomeworkListBinding.adjustDoneCountMargin() {
            tvDoneCountTitle.layoutParams.apply {
                // The cast throws ClassCastException if the parent layout does not give
                // tvDoneCountTitle margin params. Only the left margin changes; the other three
                // are kept as they are.
                this as ViewGroup.MarginLayoutParams
                // Uses integer arithmetic: a root 686 px wide gives 686 * 139 / 343 = 278 px, and
                // a width of 0 gives 0.
                setMargins(
                    /*left = */root.width * 139 / 343,
                    /*top = */topMargin,
                    /*right = */rightMargin,
                    /*bottom = */bottomMargin
                )
                // Changing the params object in place does not trigger a relayout on its own, so
                // this request is needed for the new margin to take effect.
                tvDoneCountTitle.requestLayout()
            }
        }
    }
}
