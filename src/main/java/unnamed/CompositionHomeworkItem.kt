package unnamed

import com.bramenia.android.metis.thoth.api.RevisedArrangeMapping

/** One essay homework in the student's homework list (a row of 学生的作业列表). */
data class CompositionHomeworkItem(
    val homeworkId: String,
    val title: String,
    /** When the teacher assigned it (epoch ms). */
    val arrangedTime: Long,
    val status: StudentHomeworkStatus?,
    /** The homework opens the AI tutoring chat. */
    val openChat: Boolean,
    /** The homework takes a photo submission for correction. */
    val openCorrect: Boolean,
    val compositionType: EssayType?,
    /** The draft (稿) this homework is in a revised series; null for a single assignment. */
    val arrangeMapping: RevisedArrangeMapping?,
    val tutorTag: TutorTag?,
) : CheckableItem()
