/*
 * Binds CompositionHomeworkItem data to a list row showing the assign time, the title, and chat
 * and correction status, and handles taps on the row. bind derives an optional version tag from
 * arrangeMapping. It shows or hides the chat and correction indicators from openChat and
 * openCorrect. It maps status to submitted and corrected labels. Because recycled holders keep
 * their old state, every bind resets each view it touches and sets a new click listener. A tap
 * logs a click event with a derived type code and opens CompositionChatActivity for the homework.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bramenia.android.metis.ca.databinding.ItemViewStuCompositionHomeworkListBinding
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity

class CompositionHomeworkItemBinder : ItemDelegate<CompositionHomeworkItem, BindingViewHolder<ItemViewStuCompositionHomeworkListBinding>>() {

    companion object {
        private fun onItemClick(data: CompositionHomeworkItem, bind: ItemViewStuCompositionHomeworkListBinding, version: Int?, view: View) {
            // The code is built from the two flags: both gives 0, chat only gives 1, correct only
            // gives 2, neither gives -1. It is only sent to the logger. The launch below passes
            // data.compositionType instead.
            val compositionType = if (data.openChat && data.openCorrect) {
                0
            } else if (data.openChat) {
                1
            } else if (data.openCorrect) {
                2
            } else {
                -1
            }

            FrogLoggerProvider.createLogger().putParam("compositionhomeworkid", data.homeworkId)
                .putParam("compositiontypes", compositionType)
                .withValues("/click/CompositionTutorship/ViewCompositionHomework")

            // The activity is looked up from the row's context, and the version captured at bind
            // time is forwarded; it may be null.
            CompositionChatActivity.startHomework(
                ActivityUtils.getActivity(bind.root.context),
                data.homeworkId,
                version = version,
                compositionType = data.compositionType
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        holder: BindingViewHolder<ItemViewStuCompositionHomeworkListBinding>,
        data: CompositionHomeworkItem,
        position: Int,
        selected: Boolean,
        payloads: Boolean
    ) {
        val bind = holder.viewBinding
        // The time label always shows, and formatTimestamp receives arrangedTime as given.
        bind.tvTime.text = "布置：" + data.arrangedTime.formatTimestamp()

        // This is null when arrangeMapping is absent or has no arrangeVersion, and then the title
        // is shown without a tag.
        val version = data.arrangeMapping?.arrangeVersion
        // A version above 1, such as 2, gets the "2 稿" tag with applyVersionTag's default colors.
        // A version of 1 or less gets explicitly passed colors.
        if (version == null) {
            bind.tvTitle.text = data.title
        } else if (version > 1) {
            applyVersionTag(bind.root, "$version 稿", data.title)
        } else {
            applyVersionTag(
                bind.root,
                "$version 稿",
                data.title,
                Color.parseColor("#126B6F78"),
                Color.parseColor("#6B6F78")
            )
        }
        // This is set after every branch, so the title is bold whichever path ran.
        bind.tvTitle.paint.isFakeBoldText = true

        bind.ivOpenChat.isVisible = data.openChat
        bind.tvOpenChat.isVisible = data.openChat
        // The divider only makes sense between two visible sections, so it shows only when chat
        // and correction are both open.
        bind.splitLine.isVisible = data.openChat && data.openCorrect

        bind.ivPaddingSubmit.isVisible = data.openCorrect
        bind.tvPaddingSubmit.isVisible = data.openCorrect
        bind.ivArrow.isVisible = data.openCorrect
        bind.ivLastState.isVisible = data.openCorrect
        bind.tvLastState.isVisible = data.openCorrect

        bind.ivOpenChat.isSelected = data.tutorTag == TutorTag.TUTORED
        // The image is reset on every bind because the REPULSED branch swaps in a different
        // drawable, and a recycled row would otherwise keep it.
        bind.ivLastState.setImageResource(R.drawable.metis_student_homework_list_state_icon)
        when (data.status) {
            StudentHomeworkStatus.NOT_START,
            StudentHomeworkStatus.TUTORING,
            StudentHomeworkStatus.TUTORED -> {
                bind.ivPaddingSubmit.isSelected = false
                bind.tvPaddingSubmit.text = "待提交"
                bind.ivLastState.isSelected = false
                bind.tvLastState.text = "未批改"
            }
            // All of these statuses count as submitted but not yet corrected.
            StudentHomeworkStatus.SUBMITTED,
            StudentHomeworkStatus.CORRECTING,
            StudentHomeworkStatus.CORRECT_FAIL,
            StudentHomeworkStatus.CORRECT_DONE,
            StudentHomeworkStatus.TO_BE_ASSOCIATE -> {
                bind.ivPaddingSubmit.isSelected = true
                bind.tvPaddingSubmit.text = "已提交"
                bind.ivLastState.isSelected = false
                bind.tvLastState.text = "未批改"
            }
            StudentHomeworkStatus.CORRECT_CONFIRMED -> {
                bind.ivPaddingSubmit.isSelected = true
                bind.tvPaddingSubmit.text = "已提交"
                bind.ivLastState.isSelected = true
                bind.tvLastState.text = "已批改"
            }
            StudentHomeworkStatus.REPULSED -> {
                bind.ivPaddingSubmit.isSelected = true
                bind.tvPaddingSubmit.text = "已提交"
                bind.ivLastState.setImageResource(R.drawable.metis_student_homework_list_error_state_icon_svg)
                bind.tvLastState.text = "被退回"
            }
            else -> {
                bind.ivPaddingSubmit.isSelected = false
                bind.tvPaddingSubmit.text = "待提交"
                bind.ivLastState.isSelected = false
                bind.tvLastState.text = "未批改"
            }
        }

        // The listener is replaced on each bind, so it captures this row's current data and
        // version rather than a recycled row's.
        bind.root.setOnClickListener { view ->
            onItemClick(data, bind, version, view)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemViewStuCompositionHomeworkListBinding> {
        // The view is inflated without attaching, because the RecyclerView adds it to the parent
        // itself.
        val viewBinding =
            ItemViewStuCompositionHomeworkListBinding.inflate(inflater, parent, false)
        return BindingViewHolder(viewBinding)
    }
}
