/*
 * Holds the outcome of correcting a composition as one immutable, Parcelable value. It bundles
 * margin annotations, highlight and improvement comments, custom, unit and fragment demand scores
 * and comments, a radar diagram list and a polish result, plus optional audio URLs for several
 * comment groups. Because of @Parcelize, the whole tree can be written to an Android Parcel, so
 * every nested type it holds must be one that Parcelize can write. The four fragment fields
 * default to an empty list or null, so callers may leave them out.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.ScoreDimension

/**
 * 作文评改结果
 */
@Parcelize
data class CorrectCompositionResult(
    /**
     * 评语批注
     */
    val marginalias: List<Marginalia>,
    /**
     * 亮点
     */
    val highlightsComment: HighlightsComment?,
    /**
     * 不足点和优化建议
     */
    val improvementComment: ImprovementOrGuidanceComment?,
    /**
     * 自定义维度评分
     */
    val customDimensionScores: List<CustomDimensionScore>,
    /**
     * 自定义维度对应的评语
     */
    val customDimensionComments: List<CustomDimensionComment>,
    val customDimensionCommentAudioUrl: String?,
    val specialDemandComments: List<SpecialDemandComments>?,
    val unitDemandScores: List<UnitCompositionDemandScore>,
    val radarDiagram: List<CustomDimensionScore>,
    val unitDemandScoresAudioUrl: String?,
    val unitDemandComments: List<UnitCompositionDemandComment>,
    val unitDemandCommentAudioUrl: String?,
    val specialDemandCommentAudioUrl: String?,
    val revisedArrangeComment: RevisedArrangeComment?,
    val writingGuidanceComment: ImprovementOrGuidanceComment?,
    val revisedArrangeCommentAudioUrl: String?,
    val arrangeMappings: List<RevisedArrangeMapping>?,
    val polishResult: PolishResultWrapper?,
    // 片段题目的评语
    val fragmentDemandComments: List<FragmentDemandComment> = emptyList(),
    // 片段题目的评分
    val fragmentDemandScores: List<FragmentDemandScore> = emptyList(),
    val fragmentDemandCommentAudioUrl: String? = null,
    val fragmentDemandScoresAudioUrl: String? = null,
) : CheckableItem(), Parcelable {

    @Parcelize
    data class Dimension(
        // 评价维度
        val dimension: ScoreDimension?,
        // 维度名称
        val dimensionName: String?,
    ) : CheckableItem(), Parcelable
}
