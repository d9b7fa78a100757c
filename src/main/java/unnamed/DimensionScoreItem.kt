package unnamed

import com.bramenia.android.metis.thoth.api.CustomDimensionScore

/** One dimension's score cell in the essay report's score grid. */
data class DimensionScoreItem(
    val dimensionScore: CustomDimensionScore,
    /** The essay's writing (handwriting) score is in use. */
    val enableWritingScore: Boolean,
    val writingScoreSetting: WritingScoreMode,
    val writingScore: Float?,
) : CheckableItem()
