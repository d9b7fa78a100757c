/*
 * Fills one composition history row. createViewHolder inflates the row binding once per holder,
 * and bind writes the title, content, score, rating and time, then reworks the layout constraints.
 * Only one of the score group and the rating text is ever visible: the rating for
 * EvaluateType.RATING, the score group for every other type. Holders are reused, so bind resets
 * constraints in both branches. Otherwise a row laid out for an item without a question would keep
 * that layout when it later shows an item that has one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewCorrectCompositionHistoryListBinding

class CorrectCompositionHistoryAdapter :
    ItemDelegate<CompositionHistoryItem, BindingViewHolder<MetisThothItemViewCorrectCompositionHistoryListBinding>>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewCorrectCompositionHistoryListBinding> {
        // Passing false leaves the inflated root unattached, and parent only supplies its layout
        // params.
        return BindingViewHolder(
            MetisThothItemViewCorrectCompositionHistoryListBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun bind(
        holder: BindingViewHolder<MetisThothItemViewCorrectCompositionHistoryListBinding>,
        data: CompositionHistoryItem,
        position: Int,
        selected: Boolean,
        highlighted: Boolean
    ) {
        holder.viewBinding.tvTitle.text = data.question
        holder.viewBinding.tvContent.text = data.content
        // A null writingScore reaches the formatter as -1f.
        holder.viewBinding.tvScore.text = formatWritingScore(
            score = data.score,
            writingScore = data.writingScore ?: -1f,
            writingScoreRule = data.writingScoreRule
        )
        holder.viewBinding.tvRating.text = data.rating
        // This condition is the negation of the tvRating one below, so exactly one of the two
        // views is shown.
        holder.viewBinding.groupScore.visibility =
            if (data.evaluateType != EvaluateType.RATING) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.viewBinding.tvRating.visibility =
            if (data.evaluateType == EvaluateType.RATING) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.viewBinding.tvTime.text = data.createdTime.formatTimestamp()

        // With no question the title is hidden. The content then ends 16dp before barrierScore so
        // it stays clear of the score or rating. Score and rating are pinned to the parent top,
        // 1dp and 2dp down, because the title they normally align to is gone.
        if (data.question.isEmpty()) {
            holder.viewBinding.tvTitle.visibility = View.GONE
            // clone copies the row's current constraints, so only the anchors changed here differ,
            // and applyTo writes them back.
            ConstraintSet().apply {
                clone(holder.viewBinding.root)
                connect(
                    holder.viewBinding.tvContent.id,
                    ConstraintSet.END,
                    holder.viewBinding.barrierScore.id,
                    ConstraintSet.START,
                )
                setMargin(
                    holder.viewBinding.tvContent.id,
                    ConstraintSet.END,
                    16.dpToPx(holder.viewBinding.root.context)
                )
                // The bottom anchor is cleared first. Otherwise the link to tvTitle's bottom set
                // by the other branch would stay and pull the view between two anchors.
                clear(holder.viewBinding.tvScore.id, ConstraintSet.BOTTOM)
                connect(
                    holder.viewBinding.tvScore.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                setMargin(holder.viewBinding.tvScore.id, ConstraintSet.TOP, 1.dpToPx(holder.viewBinding.root.context))
                clear(holder.viewBinding.tvRating.id, ConstraintSet.BOTTOM)
                connect(
                    holder.viewBinding.tvRating.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                setMargin(holder.viewBinding.tvRating.id, ConstraintSet.TOP, 2.dpToPx(holder.viewBinding.root.context))
                applyTo(holder.viewBinding.root)
            }

        } else {
            // This restores the default layout for recycled holders. The content reaches the
            // parent end with no margin, and score and rating are centred on the title by linking
            // both their top and bottom to it.
            holder.viewBinding.tvTitle.visibility = View.VISIBLE
            ConstraintSet().apply {
                clone(holder.viewBinding.root)
                connect(
                    holder.viewBinding.tvContent.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                setMargin(holder.viewBinding.tvContent.id, ConstraintSet.END, 0)
                connect(
                    holder.viewBinding.tvScore.id,
                    ConstraintSet.TOP,
                    holder.viewBinding.tvTitle.id,
                    ConstraintSet.TOP
                )
                connect(
                    holder.viewBinding.tvScore.id,
                    ConstraintSet.BOTTOM,
                    holder.viewBinding.tvTitle.id,
                    ConstraintSet.BOTTOM
                )
                setMargin(holder.viewBinding.tvScore.id, ConstraintSet.TOP, 0)
                connect(
                    holder.viewBinding.tvRating.id,
                    ConstraintSet.TOP,
                    holder.viewBinding.tvTitle.id,
                    ConstraintSet.TOP
                )
                connect(
                    holder.viewBinding.tvRating.id,
                    ConstraintSet.BOTTOM,
                    holder.viewBinding.tvTitle.id,
                    ConstraintSet.BOTTOM
                )
                setMargin(holder.viewBinding.tvRating.id, ConstraintSet.TOP, 0)
                applyTo(holder.viewBinding.root)
            }

        }
    }
}
