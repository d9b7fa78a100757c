package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.RevisedArrangeMapping
import com.bramenia.android.metis.thoth.api.UnitComposition

/*
    作文指导详情
 */
data class HomeworkCompositionChatDetail(
    val arrangedTime: Long,
    override val compositionType: EssayType? = null,
    val articleImageUrls: List<String>?,
    val chat: CompositionChat?,
    val correctId: String,
    val homeworkId: String,
    val openChat: Boolean,
    val openCorrect: Boolean,
    val status: StudentHomeworkStatus?,
    val submittedCount: Int,
    val teacherName: String,
    val title: String,
    val materialCount: Int,
    override val genres: List<Genres>?,
    val unitComposition: UnitComposition?,
    val arrangeMapping: List<RevisedArrangeMapping>?,
) : BaseData(), GenreCompositionHolder
