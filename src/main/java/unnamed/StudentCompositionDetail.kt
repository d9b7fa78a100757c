package unnamed

import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.RevisedArrangeMapping

/**
 * A student's (or an unrecognized paper's) composition in the teacher review: its correction and status;
 * index is the list index it was loaded for.
 */
data class StudentCompositionDetail(
    val firstSentenceGoldAuth: List<String>? = null,
    val contributionLimit: Int? = null,
    val showLabel: Boolean? = null,
    val showTopicKeywords: Boolean? = null,
    val status: StudentHomeworkStatus? = null,
    val correct: CorrectComposition? = null,
    val source: Int? = null,
    val arrangeMappings: List<RevisedArrangeMapping>? = null,
    /** Whether the student's first-draft homework exists (false: only a revised draft came in). */
    val originalStudentHomeworkExist: Boolean? = null,
    /** The after-correction tutor chat, if the student had one. */
    val postTutor: PostTutor? = null,
    /** The pre-writing tutor chat: the student's essay images, its summary, genre and sentences. */
    val articleImageUrls: List<String> = emptyList(),
    val summary: CompositionSummaryBundle? = null,
    val chatGenre: Genres? = null,
    val sentences: List<SimplerSentence>? = null,
    val index: Int = 0,
    /** The student's pre-writing AI tutoring state, null when there is none. */
    val tutorState: TutorState? = null,
) : CheckableItem()
