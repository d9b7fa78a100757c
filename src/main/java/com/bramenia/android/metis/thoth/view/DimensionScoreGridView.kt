/*
 * Shows a report's dimension scores as a three-column grid inside a RecyclerView that does not
 * scroll by itself. setData turns each dimension score into a DimensionScoreItem that also carries
 * the report-wide writing-score flag, setting and score, and hands the list to the adapter, whose
 * DimensionScoreGridDelegate renders each cell. The adapter allows no clicks, selection or
 * load-more, so the grid only displays.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothViewDimensionScoreGridBinding
import unnamed.BaseItemAdapter
import unnamed.DimensionScoreGridDelegate
import unnamed.DimensionScoreItem
import unnamed.MultiTypePool

/** The essay report's dimension scores as a grid of cells (name, score / full marks). */
class DimensionScoreGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBind = MetisThothViewDimensionScoreGridBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Registers the one item type with its delegate; setData only ever passes that type.
     */
    private val itemAdapter = object : BaseItemAdapter(
        MultiTypePool().register(DimensionScoreItem::class.java, DimensionScoreGridDelegate())
    ) {
        override fun isItemClickable(): Boolean = false
        override fun isSelectable(): Boolean = false
        override fun isLoadMoreEnabled(): Boolean = false
    }

    init {
        // Three cells per row: five dimensions fill one row of three and a second row of two.
        viewBind.recyclerview.layoutManager = GridLayoutManager(context, 3)
        viewBind.recyclerview.adapter = itemAdapter
        // With nested scrolling off the grid does not scroll on its own inside a scrolling parent;
        // it moves with the page.
        viewBind.recyclerview.isNestedScrollingEnabled = false
    }

    fun setData(correctData: CorrectComposition) {
        // A null dimension list becomes an empty one, which clears the grid rather than keeping
        // old cells.
        itemAdapter.setItems(
            correctData.dimensionScores().orEmpty().map {
                DimensionScoreItem(
                    dimensionScore = it,
                    enableWritingScore = correctData.enableWritingScore(),
                    writingScoreSetting = correctData.writingScoreSetting(),
                    writingScore = correctData.writingScore,
                )
            }
        )
    }
}
