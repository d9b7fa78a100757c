package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.RevisedArrangeMapping
import com.bramenia.android.metis.thoth.api.StudentHomeworkInfo
import com.bramenia.android.metis.thoth.api.TeacherHomeworkConfig
import com.bramenia.android.metis.thoth.api.UnrecognizedInfo

data class CompositionHomeworkDetail(
    val arrangedTime: Long,
    val classId: String,
    val className: String,
    val correctConfirmedCount: Int,
    val correctPendingConfirmedCount: Int,
    val id: String,
    val materialCount: Int,
    val openChat: Boolean,
    val openCorrect: Boolean,
    val students: List<StudentHomeworkInfo>,
    val unrecognizedList: List<UnrecognizedInfo>,
    val submittedCount: Int,
    val totalCount: Int,
    val genres: List<Genres>?,
    val arrangeMappings: List<RevisedArrangeMapping>?,
    val year: Int?,
    val semester: Int?,
    val teacherId: String?,
    val config: TeacherHomeworkConfig?
) : CheckableItem() {

    /**
     * The returned UiState is used only as a three-way tag for the chat and correct flags, not as
     * a load status.
     */
    fun homeworkMode(): UiState {
        return when {
            // Both flags true map to one state, either alone to its own; never both false, which
            // throws.
            openChat && openCorrect -> UiState.Loading
            openChat -> UiState.Success
            openCorrect -> UiState.Error
            else -> throw IllegalStateException("openChat and openCorrect can't be false at the same time")
        }
    }
}
