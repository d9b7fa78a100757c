/*
 * Immutable snapshot of a composition chat: input lock, hint, score, progress percent, sentences,
 * current stage with per-stage serial numbers, source and genre.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.UnitComposition

data class CompositionChat(
    val id: Long,
    val forbidInput: Boolean,
    val hint: String?,
    val score: Int,
    val hasSummary: Boolean,
    val percent: Int,
    val sentences: List<Sentence>,
    val stage: EssayTaskType?,
    val stage2SerialNumber: Map<EssayTaskType, Int>,
    val sourceId: String?,
    val sourceType: PracticeType?,
    val genre: Genres?,
    val unitComposition: UnitComposition?
) : BaseData2()
