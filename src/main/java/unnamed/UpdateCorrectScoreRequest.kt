/*
 * Carries a correction score along with optional homework id, unit, writing, custom-dimension and
 * display fields, each null when omitted.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.UnitCompositionDemandScore

data class UpdateCorrectScoreRequest (
    val score: Float,
    val unitDemandScores: List<UnitCompositionDemandScore>? = null,
    val studentHomeworkId: String? = null,
    val writingScore: Float? = null,
    val customDimensionScores: List<CustomDimensionScores>? = null,
    val displayType: CorrectionFocus? = null
): BaseData2()
