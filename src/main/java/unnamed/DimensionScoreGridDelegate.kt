/*
 * Fills one grid cell with a dimension's name, its displayed score, its maximum score and a fixed
 * unit label. The displayed score adds the writing score to the dimension score only when all
 * three hold: writing scoring is enabled, the writing setting is included or independent, and the
 * dimension's custom settings include the writing score. Any negative score or maximum is shown as
 * a default placeholder string. createViewHolder inflates the binding that bind later fills.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.math.max

import com.bramenia.android.metislive.teacher.R
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewDimensionScoreGridBinding

class DimensionScoreGridDelegate : ItemDelegate<DimensionScoreItem,
    BindingViewHolder<MetisThothItemViewDimensionScoreGridBinding>>() {
    override fun bind(
        holder: BindingViewHolder<MetisThothItemViewDimensionScoreGridBinding>,
        data: DimensionScoreItem,
        position: Int,
        isSelected: Boolean,
        isLastItem: Boolean
    ) {
        holder.viewBinding.tvDimensionName.text = data.dimensionScore.dimensionName
        val score = if (data.enableWritingScore
            && data.writingScoreSetting.isIncludedOrIndependent()
        ) {
            if (data.dimensionScore.customDimension?.includeWritingScore == true) {
                // Both parts are clamped at zero before they are added, and a null writing score
                // counts as 0. For example, a score of -1 with a writing score of 3 shows 3.
                max(data.dimensionScore.score, 0f) + max(data.writingScore ?: 0f, 0f)
            } else {
                data.dimensionScore.score
            }
        } else {
            data.dimensionScore.score
        }

        // A negative result shows the placeholder string instead of a number. This can only happen
        // when the writing score is not added, because the sum above is never negative.
        holder.viewBinding.tvScore.text = if (score < 0) {
            holder.itemView.context.getString(R.string.metis_thoth_special_type_default_score)
        } else {
            score.formatFloat()
        }

        // The maximum is shown after a slash, and a negative maximum also falls back to the
        // placeholder.
        holder.viewBinding.tvMaxScore.text = "/${
            if (data.dimensionScore.dimensionMaxScore < 0) {
                holder.itemView.context.getString(R.string.metis_thoth_special_type_default_score)
            } else {
                data.dimensionScore.dimensionMaxScore.formatFloat()
            }
        }"

        holder.viewBinding.tvScoreLabel.text = "分"
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewDimensionScoreGridBinding> {
        return BindingViewHolder(
            MetisThothItemViewDimensionScoreGridBinding.inflate(inflater, parent, false)
        )
    }
}
