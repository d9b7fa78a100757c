package unnamed

import com.bramenia.android.metis.thoth.api.WritingScoreRule

/**
 * 作文评价数据
 */
class WritingEvaluation(
    val content: String?,
    val dataId: Long = 0L,
    val dataLabel: AiTaskType?,
    val dataSortTime: Long = 0L,
    val score: String = "",
    val title: String?,
    val rating: String?,
    val evaluateType: EvaluateType?,
    val writingScore: Float?,
    val writingScoreRule: WritingScoreRule?
) : CheckableItem()
