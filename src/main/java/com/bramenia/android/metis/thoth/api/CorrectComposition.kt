/*
 * Wraps one parcelable composition-correction result and derives what the correction screen should
 * show from it. Wrong characters and sentence corrections are rebuilt from the result's marginalia
 * on every access. setScaleAndOffset writes per-image scale and offset into their boxes, and
 * buildHighLights turns them into canvas items. The remaining predicates read optional config,
 * genre and compositionType, falling back to defaults when these are absent. Ordered when-chains
 * then pick which scores, comments and audio URL apply, and the fragment and revised-arrange
 * checks take precedence over the others.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CanvasItem
import unnamed.CheckableItem
import unnamed.CorrectBubble
import unnamed.CorrectionFocus
import unnamed.CorrectionStatus
import unnamed.ChartType
import unnamed.EssayType
import unnamed.WritingScoreMode
import unnamed.WrongCharacterHighlight
import unnamed.WrongCharacterOutline
import unnamed.SentenceCorrectHighlight
import unnamed.toSentenceCorrect
import unnamed.toWrongCharacter

//批改结果
@Parcelize
data class CorrectComposition(
  val status: CorrectionStatus?,
  /*作文的图片Url*/
  val imageUrls: List<String>,
  val id: Long,
  val config: CorrectConfig?,
  /*等级*/
  val level: Int?,
  /*等级规则*/
  val levelRule: LevelRule?,
  /*等级*/
  val rating: String?,
  val result: CorrectCompositionResult?,
  /*报错信息*/
  val message: String?,
  /*总分*/
  val score: Float,//可能会被屏蔽显示
  /*分数差值*/
  val scoreDiff: Float?,
  /*分差提示*/
  val scoreDiffTips: String?,
  val endVisibleImageIdx: Int,
  val endVisibleY: Int,
  /*体裁要求*/
  val genre: Genres?,
  val unitCompositionId: String?,
  val arrangeMappings: List<RevisedArrangeMapping>?,
  /*写作分*/
  val writingScore: Float?,
  //是否是畸形文章
  val deformedArticle: Boolean?,
  //是否跳过批改
  val correctionSkipped: Boolean?,
  //作文类型
  val compositionType: EssayType? = null,
) : CheckableItem(), Parcelable {
  /**
   * Re-mapped on each access, keeping only marginalia that convert to a wrong character; empty
   * when result or marginalias is null.
   */
  val wrongCharacters: List<WrongCharacter> get() =
    result?.marginalias?.mapNotNull { it.toWrongCharacter() } ?: listOf()

  /**
   * Re-mapped on each access, keeping only marginalia that convert to a sentence correction; empty
   * when result or marginalias is null.
   */
  val sentenceCorrects: List<SentenceCorrect> get() =
    result?.marginalias?.mapNotNull { it.toSentenceCorrect() } ?: listOf()

  /**
   * Returns a modified copy and never mutates this instance. Revised-arrange corrections store the
   * comment as writingGuidanceComment and all others as improvementComment, the same split that
   * improvement reads back. A null result stays null.
   */
  fun mergedImprovement(improvement: ImprovementOrGuidanceComment): CorrectComposition {
    return if (isRevisedArrange()) {
      copy(
        result = result?.copy(writingGuidanceComment = improvement),
      )
    } else {
      copy(
        result = result?.copy(improvementComment = improvement),
      )
    }
  }

  /**
   * Both lists are indexed by each box's imageIdx, so they must hold an entry for every image
   * index a box refers to, or the lookup throws IndexOutOfBoundsException.
   */
  fun setScaleAndOffset(scale: List<Float>, yOffset: List<Int>) {
    wrongCharacters.forEach { wrongCash ->
      wrongCash.box.scale = scale[wrongCash.box.imageIdx]
      wrongCash.box.yOffset = yOffset[wrongCash.box.imageIdx]
    }
    sentenceCorrects.forEachIndexed { index, sentenceCorrect ->
      sentenceCorrect.boxes.forEach { box ->
        //缩放倍数
        box.scale = scale[box.imageIdx]
        //y 轴偏移
        box.yOffset = yOffset[box.imageIdx]
      }
      // Only the first boxes of neighbouring sentences are compared. For example, if sentence 1's
      // first box has markOffsetRepeat 1 and sentence 2's first box starts at the same x and y,
      // sentence 2 gets 2, so its mark is drawn further offset.
      val previous = sentenceCorrects.getOrNull(index - 1)
      if (previous != null && previous.boxes.isNotEmpty() && sentenceCorrect.boxes.isNotEmpty()) {
        val firstPrevious = previous.boxes.first()
        val firstNow = sentenceCorrect.boxes.first()

        //如果处在同一个位置，画第二个标记的时候偏移一段距离
        if (firstPrevious.x == firstNow.x && firstPrevious.y == firstNow.y) {
          sentenceCorrect.boxes.first().markOffsetRepeat = firstPrevious.markOffsetRepeat + 1
        }
      }
    }
  }

  /**
   * 构建高亮区域，包括错字，改句
   */
  fun buildHighLights(onSentenceClick: (sentenceIndex: Int) -> Unit): List<CanvasItem> {
    // The list holds all wrong-character highlights, then their outlines, then sentence
    // highlights, then bubbles. Both the sentence highlight and the bubble report the sentence's
    // position in sentenceCorrects to onSentenceClick.
    return (
      wrongCharacters.map { WrongCharacterHighlight(it) } +
        wrongCharacters.map { WrongCharacterOutline(it) } +
        sentenceCorrects.mapIndexed { sentenceIndex, sentenceCorrect ->
          SentenceCorrectHighlight(sentenceCorrect) {
            onSentenceClick(sentenceIndex)
          }
        } +
        sentenceCorrects.mapIndexed { sentenceIndex, sentenceCorrect ->
          CorrectBubble(sentenceIndex, sentenceCorrect) {
            onSentenceClick(sentenceIndex)
          }
        }
      ).toList()
  }

  /**
   * Falls back to 40 when no level-rule maximum is available.
   */
  val maxScore get() = this.levelRule?.maxScore ?: 40f
  val writingMaxScore get() = this.config?.writingScoreRule?.maxScore ?: 0f
  // 默认显示整体
  val nonnullResultDisplayType get() = this.config?.correctResultDisplayType ?: CorrectionFocus.WHOLE
  /**
   * Reads the same field that mergedImprovement writes for this correction kind.
   */
  val improvement get() = if (this.isRevisedArrange()) this.result?.writingGuidanceComment else this.result?.improvementComment
  val nonnullWritingScore get() = this.writingScore ?: 0f
  fun enableWritingScore() = this.config?.writingScoreRule?.enableWritingScore == true
  fun writingScoreSetting() = this.config?.writingScoreRule?.writingScoreSetting ?: WritingScoreMode.NOT_COUNTED
  /**
   * True only when the display type is WHOLE, which is also the default when config gives none.
   */
  val shouldHasImprovement get() =
    nonnullResultDisplayType == CorrectionFocus.WHOLE

  /**
   * Star visibility counts as true when config or the flag is missing.
   */
  fun isCorrectResultShowUnitDemandScores() =
    isShowUnitDemandScores() && (config?.ratingStarVisible ?: true)

  fun isCorrectResultShowDemandScores() =
    (isShowFragmentDemandScores() || isShowUnitDemandScores()) &&
      (config?.ratingStarVisible ?: true)

  //总分是否可见 默认展示
  fun isScoreVisible(): Boolean {
    return this.config?.scoreVisible ?: true
  }

  // 能力评级是否可见
  fun isShowRating(): Boolean {
    // Shown when there is rating text, or when the level rule itself reports rating.
    return !rating.isNullOrEmpty() || levelRule?.isRating() == true
  }
  // 是否是畸形文章 默认false
  fun isDeformedArticle(): Boolean {
    return deformedArticle ?: false
  }

  // 是否跳过批改 默认false
  val isCorrectionSkipped: Boolean
    get() = correctionSkipped ?: false

  /**
   * 该次批改是不是修改式作文
   * 即 config.revisedArrange = true
   */
  fun isRevisedArrange(): Boolean {
    return config?.revisedArrange == true
  }

  /*是否是特殊作文*/
  fun isSpecialComposition() = genre?.type == WritingTypeNew.SPECIAL

  /**
   * 判断这次批改作文是否为单元作文
   * unitCompositionId有值且不为 "0"
   */
  fun isUnitComposition() = this.unitCompositionId.isNullOrEmpty().not() &&
    unitCompositionId != "0"

  /** 判断这次批改作文是否为小学作文 phaseId = 1 */
  fun isPrimarySchool() = this.genre?.phaseId == 1

  /**
   * 是否是小学写事作文 或 单元作文
   */
  fun isElementaryComposition() = isUnitComposition() ||
    this.genre?.type == WritingTypeNew.ELEMENTARY_NARRATIVE

  /**
   * The fragment check comes first, so a fragment with a unit id still yields null; unit
   * compositions use radarDiagram.
   */
  fun dimensionScores(): List<CustomDimensionScore>? =
    when {
      isFragmentComposition() -> null
      isUnitComposition() -> result?.radarDiagram
      else -> result?.customDimensionScores
    }

  /**
   * Precedence runs revised arrange, fragment, unit, special, default. For example, a unit
   * composition with revisedArrange true gets the revised-arrange comments.
   */
  fun comments(): List<Any>? =
    when {
      isRevisedArrange() -> result?.revisedArrangeComment?.customDimensionComments
      isFragmentComposition() -> result?.fragmentDemandComments
      isUnitComposition() -> result?.unitDemandComments
      isSpecialComposition() -> result?.specialDemandComments
      else -> result?.customDimensionComments
    }

  /**
   * Uses the same precedence as comments(), so the audio matches the comments shown.
   */
  fun commentAudioUrl(): String? =
    when {
      isRevisedArrange() -> result?.revisedArrangeComment?.audioUrl
      isFragmentComposition() -> result?.fragmentDemandCommentAudioUrl
      isUnitComposition() -> result?.unitDemandCommentAudioUrl
      isSpecialComposition() -> result?.specialDemandCommentAudioUrl
      else -> result?.customDimensionCommentAudioUrl
    }

  /**
   * Uses treatAsRevisedArrange rather than isRevisedArrange, so a revised-arrange correction
   * configured to show its score does not count as having no diagram score.
   */
  fun noDiagramScore(): Boolean {
    return isFragmentComposition() || isSpecialComposition() || treatAsRevisedArrange() || isDeformedArticle()
  }
  // 能力解读是否显示
  fun shouldDisplayDimensionScoreGrid(): Boolean {
    // Requires non-empty dimension scores, the DIMENSION_SCORE chart type, and none of the
    // excluded kinds.
    return !dimensionScores().isNullOrEmpty() &&
      config?.scoreDisplayType == ChartType.DIMENSION_SCORE &&
      // 考试总评、片段、单元、专题、畸形、手批都不展示能力解读
      !isShowRating() &&
      !isFragmentComposition() &&
      !isUnitComposition() &&
      !isSpecialComposition() &&
      !isDeformedArticle() &&
      !treatAsRevisedArrange()
  }

  /**
   * Only fragment compositions qualify, and then only with non-empty fragment scores, a
   * non-deformed article, and no revised-arrange treatment.
   */
  fun isShowFragmentDemandScores(): Boolean =
    when {
      !isFragmentComposition() -> false
      else -> !result?.fragmentDemandScores.isNullOrEmpty() &&
        !isDeformedArticle() &&
        !treatAsRevisedArrange()
    }

  /**
   * The fragment check runs before the unit check, so a fragment that also has a unit id never
   * shows unit scores.
   */
  fun isShowUnitDemandScores(): Boolean =
    when {
      isFragmentComposition() -> false
      !isUnitComposition() -> false
      else -> !result?.unitDemandScores.isNullOrEmpty() &&
        !isDeformedArticle() &&
        !treatAsRevisedArrange()
    }

  /**
   * True only when there are no marginalia and the comment list that comments() picks is null or
   * empty.
   */
  fun hasNoMarkAndComment() =
    result?.marginalias.isNullOrEmpty() && comments().isNullOrEmpty()

  fun integerScoreOnly(): Boolean {
    return this.levelRule?.integerScoreOnly == true
  }

  //修改式作文且未配置显示修改式作文分数
  fun treatAsRevisedArrange() = isRevisedArrange() &&
    !(config?.showRevisedArrangeScore ?: false)

  // 片段作文
  fun isFragmentComposition() = (compositionType ?: EssayType.FULL).isFragment
}
