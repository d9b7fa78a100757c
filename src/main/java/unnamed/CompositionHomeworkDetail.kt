/*
 * Holds one composition homework's details: its class, submission and correction-confirmation
 * counts, per-student info, unrecognized items and optional genre, arrangement, term and config
 * data. As a data class it compares and copies by value, and it extends CheckableItem.
 * homeworkMode derives the mode from the two open flags.
 */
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
     * Which parts the homework has: pre-writing chat, correction, or both.
     */
    fun homeworkMode(): HomeworkMode {
        // Order matters: Both must be tested first, or true and true would match ChatOnly; for
        // example, openChat false and openCorrect true gives CorrectOnly.
        return when {
            // Never both false, which throws.
            openChat && openCorrect -> HomeworkMode.Both
            openChat -> HomeworkMode.ChatOnly
            openCorrect -> HomeworkMode.CorrectOnly
            else -> throw IllegalStateException("openChat and openCorrect can't be false at the same time")
        }
    }
}
