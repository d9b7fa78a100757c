/*
 * Renders score rows into a LinearLayout. The two public entry points turn their data into
 * DemandScoreItem lists and hand them to bindScoreRows. bindScoreRows clears the layout and
 * inflates one numbered row per item with a strip of star images. The unit-composition path groups
 * scores by custom dimension and titles only the first row of each group. Passing a callback makes
 * the stars tappable.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.api.CustomDimensionScore
import com.bramenia.android.metis.thoth.api.FragmentDemandScore
import com.bramenia.android.metis.thoth.api.UnitCompositionDemandScore
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailScoreDemandBinding
import kotlin.Unit

/**
 * Read-only view: no score callback is passed, so stars cannot be tapped.
 */
fun LinearLayout.showDemandScores(demandScores: List<FragmentDemandScore>?) {
    showFragmentScores(demandScores)
}

private fun LinearLayout.showFragmentScores(demandScores: List<FragmentDemandScore>?) {
    // A null list becomes empty, which just clears the layout.
    val items = demandScores.orEmpty().map { score ->
        DemandScoreItem(
            title = null,
            content = score.fragmentDemand,
            score = score.score,
            maxScore = score.maxScore
        )
    }
    bindScoreRows(items)
}

private fun LinearLayout.bindScoreRows(
    items: List<DemandScoreItem>,
    onScoreSelected: ((dimensionIndex: Int, score: Int) -> Unit)? = null,
) {
    // Clearing first makes repeated calls replace the rows instead of appending to them.
    removeAllViews()
    items.forEachIndexed { index, item ->
        val itemBinding = MetisThothViewCorrectCompositionDetailScoreDemandBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        itemBinding.tvTitle.text = item.title
        itemBinding.tvTitle.isVisible = !item.title.isNullOrEmpty()
        // Rows are numbered from 1: the first item with content "abc" shows "1.abc", and null
        // content shows "1.".
        itemBinding.tvContent.text = "${index + 1}.${item.content.orEmpty()}"
        itemBinding.llStars.removeAllViews()
        // A null maxScore gives zero stars.
        val maxStars = item.maxScore?.toInt() ?: 0
        for (i in 0 until maxStars) {
            val starView = AppCompatImageView(context).apply {
                setImageResource(R.drawable.metis_thoth_correct_composition_star)
                // Stars with index below the score get the filled tint: score 3 of max 5 fills
                // stars 0 to 2 and leaves 3 and 4 with the empty tint.
                colorFilter = if (i < item.score) {
                    PorterDuffColorFilter(
                        0xFFFFDD71.toInt(),
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    PorterDuffColorFilter(
                        0x33898989.toInt(),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                setPadding(0, 0, 4.dpToPx(context), 0)
            }
            // Each star is 20×16 dp, with 4 dp of right padding as the gap.
            itemBinding.llStars.addView(
                starView,
                LinearLayout.LayoutParams(20.dpToPx(context), 16.dpToPx(context))
            )
            if (onScoreSelected != null) {
                starView.setSafeClickListener {
                    // The callback gets the row's position in the list and a 1-based star count:
                    // tapping the third star of the second row sends (1, 3).
                    onScoreSelected.invoke(index, i + 1)
                    // Recolors only this row's stars in place so they match the tapped count. The
                    // item's stored score is not changed.
                    itemBinding.llStars.children.forEachIndexed { starIndex, childView ->
                        (childView as? AppCompatImageView)?.colorFilter = if (starIndex < (i + 1)) {
                            PorterDuffColorFilter(
                                0xFFFFDD71.toInt(),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        } else {
                            PorterDuffColorFilter(
                                0x33898989.toInt(),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                    }
                }
            }
        }
        addView(
            itemBinding.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the first row has no top margin. Later rows are spaced 8 dp apart.
                topMargin = (if (index == 0) 0 else 8).dpToPx(context)
            }
        )
    }
}

fun LinearLayout.showUnitCompositionScores(
    unitCompositionDemandScores: List<UnitCompositionDemandScore>?,
    customDimensionScores: List<CustomDimensionScore>?,
    onScoreSelected: ((dimensionIndex: Int, score: Int) -> Unit)? = null,
) {
    // Output follows the order of customDimensionScores. Each custom dimension pulls in the unit
    // scores whose dimension value is in its baseDimensions and stamps them with its index, or −1
    // if that index is null. Scores matching no custom dimension are dropped.
    val orderedScores = customDimensionScores.orEmpty().flatMap { customDimensionScore ->
        val allowedDimensions = customDimensionScore.customDimension?.baseDimensions.orEmpty()
        unitCompositionDemandScores.orEmpty()
            .filter { score -> score.dimension?.value in allowedDimensions }
            .onEach { score ->
                score.customDimensionIndex = customDimensionScore.customDimension?.index ?: -1
            }
    }
    val items = orderedScores.mapIndexed { index, score ->
        DemandScoreItem(
            title = score.dimensionName.takeIf {
                // A title shows only where the group index changes: indices [2, 2, 5] put titles
                // on rows 0 and 2.
                index == 0 || orderedScores.getOrNull(index - 1)?.customDimensionIndex != score.customDimensionIndex
            },
            content = score.demand?.content,
            score = score.score,
            maxScore = score.dimensionMaxScore
        )
    }
    bindScoreRows(items, onScoreSelected)
}
