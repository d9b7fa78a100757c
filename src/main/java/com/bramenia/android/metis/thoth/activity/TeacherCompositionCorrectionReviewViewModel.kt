/*
 * Drives the teacher's review screen for one composition homework. It fetches the homework detail,
 * turns its unrecognized papers and student submissions into one list the teacher can step
 * through, and loads the correction of the current entry. Control flows from loadFromIntent to
 * refresh to reviewDetail. The init collectors turn reviewDetail into homeworkList and
 * currentPosition, and a new position triggers a correction load into correctState. Changes to
 * correctState start or stop polling for the improvement or writing-guidance comment, while a
 * separate loop reloads a correction that is still running.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.HomeworkInfoWrapper
import com.bramenia.android.metis.thoth.api.ImprovementOrGuidanceComment
import com.bramenia.android.metis.thoth.api.SentenceCorrect
import com.bramenia.android.metis.thoth.api.UnitCompositionDemandScore
import com.bramenia.android.metis.thoth.fragment.ContentPolishState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import unnamed.CompositionHomeworkDetail
import unnamed.CorrectionFocus
import unnamed.CorrectionStatus
import unnamed.StudentHomeworkStatus
import unnamed.CustomDimensionScores
import unnamed.GenerationStatus
import unnamed.HomeworkMode
import unnamed.QueryBuilder
import unnamed.ReviewDisplayState
import unnamed.SwitchWritingTypeRequest
import unnamed.UpdateCorrectScoreRequest
import unnamed.StudentCompositionDetail
import unnamed.TutorState
import unnamed.catchError
import unnamed.createLogger
import unnamed.createQueryBuilder

/**
 * Holds the screen state as flows. Requests launched here run in viewModelScope, while the suspend
 * functions run in whatever scope calls them.
 */
class TeacherCompositionCorrectionReviewViewModel : ViewModel() {

    /**
     * pageState moves to IdleState when a load starts, ReadyState on success and FailedState on a
     * failed request. Whole-homework refreshes and single-entry loads both write it.
     */
    sealed class PageState {
        object IdleState : PageState()
        object ReadyState : PageState()
        object FailedState : PageState()
    }

    var tabCallback: ((String) -> Unit)? = null

    /**
     * Sent as the "version" request parameter by buildRequestMap.
     */
    var version: Int? = null
    var fragment: ContentPolishState? = null
    /**
     * Set from the intent extra or updateTab; outside callers can read it but not assign it.
     */
    var tab: String? = null
        private set

    /**
     * Assigned in loadFromIntent and replaced by the server's id in refresh. Reading it before the
     * first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var homeworkId: String

    /**
     * Decides which entry is selected after each homework detail arrives; null selects index 0.
     */
    private var intentPosition: TeacherCompositionCorrectionReviewActivity.IntentPosition? = null

    /**
     * The single in-flight correction load. Each new load cancels the previous one, so a late
     * response cannot overwrite a newer entry.
     */
    private var fetchJob: Job? = null
    /**
     * Stopped whenever the shown entry changes or its correction is no longer finished.
     */
    private var improvementJob: Job? = null

    val pageState = MutableStateFlow<PageState>(PageState.IdleState)
    val reviewDetail = MutableStateFlow<CompositionHomeworkDetail?>(null)
    /**
     * Unrecognized papers come first, then students, and currentPosition indexes into this
     * combined order.
     */
    val homeworkList = MutableStateFlow<List<HomeworkInfoWrapper>?>(null)
    /**
     * Index -1 with empty ids means nothing is selected yet. The ids are copied from homeworkList
     * whenever the position is set.
     */
    val currentPosition = MutableStateFlow(PositionState(-1, "", ""))
    /**
     * The correction of the current entry; its index field records which list position it was
     * loaded for.
     */
    val correctState = MutableStateFlow<StudentCompositionDetail?>(null)
    val eventChannel = MutableSharedFlow<Unit>()

    private val eventPrefix = "/event/TeacherCompositionCorrectionReviewViewModel/"

    val logger by lazy { createLogger() }

    init {
        reviewDetail.filterNotNull()
            .onEach { detail ->
                val list = detail.unrecognizedList.map {
                    HomeworkInfoWrapper(unrecognizedInfo = it)
                } + detail.students.map {
                    HomeworkInfoWrapper(studentHomeworkInfo = it)
                }
                homeworkList.value = list
                // An empty list leaves currentPosition as it was, so the previous selection's ids
                // remain.
                if (list.isNotEmpty()) {
                    // Every branch falls back to 0 when nothing matches. With two unrecognized
                    // papers and three students, a Student position whose studentId is absent
                    // gives indexOfFirst -1, which is coerced to 0, the first unrecognized paper.
                    val index = when (val position = intentPosition) {
                        // Selects the first student submission whose status is CORRECT_DONE.
                        TeacherCompositionCorrectionReviewActivity.FirstUnConfirmed -> list.indexOfFirst {
                            it.hasStudentHomeworkInfo() && it.studentHomeworkInfo?.status == StudentHomeworkStatus.CORRECT_DONE
                        }.coerceAtLeast(0)

                        TeacherCompositionCorrectionReviewActivity.FirstUnrecognized -> list.indexOfFirst {
                            it.isUnrecognized()
                        }.coerceAtLeast(0)

                        is TeacherCompositionCorrectionReviewActivity.Student -> list.indexOfFirst {
                            it.hasStudentHomeworkInfo() && it.studentHomeworkInfo?.studentId == position.studentId
                        }.coerceAtLeast(0)

                        is TeacherCompositionCorrectionReviewActivity.Unrecognized -> list.indexOfFirst {
                            it.isUnrecognized() && it.unrecognizedInfo?.id == position.unrecognizedId
                        }.coerceAtLeast(0)

                        is TeacherCompositionCorrectionReviewActivity.FirstUnAssociated -> list.indexOfFirst {
                            // Matches by status alone, without the hasStudentHomeworkInfo check
                            // used by the other student branches.
                            it.studentHomeworkInfo?.status == StudentHomeworkStatus.TO_BE_ASSOCIATE_STUDENT
                        }.coerceAtLeast(0)

                        is TeacherCompositionCorrectionReviewActivity.CustomPositionByStudentHomeworkId -> list.indexOfFirst {
                            it.studentHomeworkInfo?.studentHomeworkId == position.studentHomeworkId
                        }.coerceAtLeast(0)

                        null -> 0
                    }

                    // The ids come from the homeworkList assigned just above, so they belong to
                    // the chosen index.
                    val position = PositionState(index, getStudentHomeworkIdAt(index), getUnrecognizedIdAt(index))
                    currentPosition.value = position
                }
            }
            .launchIn(viewModelScope)

        // Also receives the initial index -1, for which getOrNull finds no entry and nothing is
        // loaded.
        currentPosition.onEach {
            // The improvement job belongs to the previous entry's correction, so it is stopped
            // before the next one loads.
            cancelImprovementJob()
            loadCorrectionAt(it.index)
        }.launchIn(viewModelScope)

        // Restarts or stops improvement polling whenever the finished state, correct id or position changes
        correctState.map { state ->
            Triple(
                state?.status?.let { isCorrectDoneStatus(it) },
                state?.correct?.id,
                currentPosition.value.studentHomeworkId,
            )
        }.distinctUntilChanged()
            .onEach {
                // Only a change in the triple reaches here. A polling reload that keeps the same
                // status, id and position does not restart polling, while CORRECTING turning into
                // CORRECT_DONE does. A null status gives null, which counts as unfinished.
                if (it.first == true) {
                    correctState.value?.correct?.let { correct -> checkImprovement(correct) }
                } else {
                    cancelImprovementJob()
                }
            }.launchIn(viewModelScope)
    }

    fun updateTab(tab: String) {
        this.tab = tab
    }

    fun setIntentPosition(newPosition: TeacherCompositionCorrectionReviewActivity.IntentPosition) {
        intentPosition = newPosition
    }

    /**
     * Reads homeworkId, the starting position and tab from the extras, then starts the first
     * refresh; a missing homeworkId becomes an empty string.
     */
    fun loadFromIntent(intent: Intent) {
        homeworkId = intent.getStringExtra("homeworkId") ?: ""
        intentPosition = TeacherCompositionCorrectionReviewActivity.IntentPosition.parse(intent)
        tab = intent.getStringExtra("tab")
        refresh()
    }

    /**
     * Reloads only the shown entry's correction when something is selected, otherwise the whole
     * homework.
     */
    fun reloadCurrentOrRefresh() {
        if (currentPosition.value.index != -1) {
            loadCorrectionAt(currentPosition.value.index)
        } else {
            refresh()
        }
    }

    /**
     * Hides or shows one marginal note, matched by id, and writes it back through updateCorrect.
     * Does nothing if no correction result is loaded.
     */
    fun updateSentenceMarginalia(isShow: Boolean, sentenceCorrect: SentenceCorrect) {
        val correct = correctState.value ?: return
        val composition = correct.correct ?: return
        val compositionResult = composition.result ?: return
        val newComposition = composition.copy(
            result = compositionResult.copy(
                marginalias = compositionResult.marginalias.map { item ->
                    if (item.id == sentenceCorrect.id) {
                        item.copy(isHidden = !isShow)
                    } else {
                        item
                    }
                }
            )
        )
        updateCorrect(newComposition)
    }

    fun updateGoldenSentence(isGolden: Boolean, sentenceCorrect: SentenceCorrect) {
        val composition = correctState.value?.correct ?: return
        val compositionResult = composition.result ?: return
        // The request sent the negation of isGolden, so the stored mark flips the same way.
        updateCorrect(
            composition.copy(
                result = compositionResult.copy(
                    marginalias = compositionResult.marginalias.map { item ->
                        if (item.id == sentenceCorrect.id) item.copy(markGoldenSentence = !isGolden) else item
                    }
                )
            )
        )
    }

    private fun updateImprovement(newVal: ImprovementOrGuidanceComment) {
        // An identical comment is skipped so correctState does not emit again; mergedImprovement
        // decides how a new one is combined.
        if (correctState.value?.correct?.improvement == newVal) return
        correctState.value = correctState.value?.copy(
            correct = correctState.value?.correct?.mergedImprovement(newVal)
        )
    }

    /**
     * Only the marginalia of correctData are applied; every other field of the stored correction
     * is kept. The update is dropped when nothing is loaded, nothing changed, or correctData has
     * another correction id. A null result in correctData clears the notes to an empty list.
     */
    fun updateCorrect(correctData: CorrectComposition) {
        val oldState = correctState.value ?: return
        val oldCorrect = oldState.correct ?: return
        if (oldCorrect == correctData) return
        if (oldCorrect.id == correctData.id) {
            correctState.value = correctState.value?.copy(
                correct = oldCorrect.copy(result = oldCorrect.result?.copy(marginalias = correctData.result?.marginalias ?: emptyList()))
            )
        }
    }

    fun moveToNext() {
        val list = homeworkList.value
        // Stepping from -1 reaches 0. On a 3-entry list at index 2 the move is ignored, because 2
        // is not below size - 1.
        if (list != null && currentPosition.value.index < list.size - 1) {
            currentPosition.value = PositionState(
                index = currentPosition.value.index + 1,
                studentHomeworkId = getStudentHomeworkIdAt(currentPosition.value.index + 1),
                unrecognizedId = getUnrecognizedIdAt(currentPosition.value.index + 1)
            )
        }
    }

    fun moveToPrevious() {
        // Index 0 and the unselected -1 are both left unchanged.
        if (currentPosition.value.index > 0) {
            currentPosition.value = PositionState(
                index = currentPosition.value.index - 1,
                studentHomeworkId = getStudentHomeworkIdAt(currentPosition.value.index - 1),
                unrecognizedId = getUnrecognizedIdAt(currentPosition.value.index - 1)
            )
        }
    }

    /**
     * Fetches the detail for replacedHomeworkId, or the current homeworkId when that is null, and
     * publishes it so the init collector reselects an entry. onRefreshFinished runs when
     * collection starts, before the request. onRefreshFinishedResult gets true after publishing
     * and false from the error handler. With isShowLoading false, pageState is left alone.
     */
    fun refresh(
        replacedHomeworkId: String? = null,
        isShowLoading: Boolean = true,
        onRefreshFinished: (() -> Unit)? = null,
        onRefreshFinishedResult: ((Boolean) -> Unit)? = null,
    ) {
        flow<Unit> {
            val detail = CorrectCompositionApi.getHomeworkDetail(
                replacedHomeworkId ?: homeworkId
            )
            // Later requests then use the id of the homework that was actually loaded.
            if (homeworkId != detail.id) {
                homeworkId = detail.id
            }
            // Ready is set before reviewDetail. The per-entry load triggered by the new detail can
            // then move pageState back to Idle until its own request ends.
            if (isShowLoading) {
                pageState.value = PageState.ReadyState
            }
            reviewDetail.value = detail
            onRefreshFinishedResult?.invoke(true)
        }.onStart {
            onRefreshFinished?.invoke()
            if (isShowLoading) {
                pageState.value = PageState.IdleState
            }
        }.catchError {
            onRefreshFinishedResult?.invoke(false)
            if (isShowLoading) {
                pageState.value = PageState.FailedState
            }
        }.launchIn(viewModelScope)
    }

    /**
     * These getters read the entry at the current index. They return null for index -1 or for an
     * entry of the other kind.
     */
    private fun getStudentHomeworkId(): String? =
        homeworkList.value?.getOrNull(currentPosition.value.index)?.studentHomeworkInfo?.studentHomeworkId

    fun getStudentId(): String? =
        homeworkList.value?.getOrNull(currentPosition.value.index)?.studentHomeworkInfo?.studentId

    fun getUnrecognizedId(): String? =
        homeworkList.value?.getOrNull(currentPosition.value.index)?.unrecognizedInfo?.id

    fun getHomeworkMode(): HomeworkMode {
        // Throws until a homework detail has loaded. buildRequestMap calls this, so it throws in
        // that case too.
        return reviewDetail.value?.homeworkMode() ?: throw NullPointerException()
    }

    fun getCorrectId(): Long? {
        return correctState.value?.correct?.id
    }

    /**
     * Falls back to default when no detail is loaded or no mapping lists the given homework id.
     */
    fun getArrangeVersion(homeworkId: String, default: Int = 1): Int {
        val detail = reviewDetail.value ?: return default
        return detail.arrangeMappings?.find { it.homeworkId == homeworkId }?.arrangeVersion
            ?: default
    }

    /**
     * Returns an empty string rather than null, because PositionState takes these ids as non-null
     * strings.
     */
    private fun getStudentHomeworkIdAt(index: Int): String {
        return homeworkList.value?.getOrNull(index)?.studentHomeworkInfo?.studentHomeworkId ?: ""
    }

    private fun getUnrecognizedIdAt(index: Int): String {
        return homeworkList.value?.getOrNull(index)?.unrecognizedInfo?.id ?: ""
    }

    private fun checkImprovement(correct: CorrectComposition) {
        // Polling starts only for a correction that should have an improvement and was not
        // skipped. Its improvement must also be absent or not READY.
        val shouldCheck = correct.shouldHasImprovement && !correct.isCorrectionSkipped
        val improvement = correct.improvement
        val shouldLoad = shouldCheck && improvement?.status != GenerationStatus.READY
        if (shouldLoad) {
            startImprovementPolling(correct)
        }
    }

    private fun startImprovementPolling(correct: CorrectComposition) {
        cancelImprovementJob()
        // Each attempt requests the comment. A status that is not READY is thrown as an exception
        // so that retry repeats the request.
        improvementJob = flow<Unit> {
            // Revised-arrange corrections get writing guidance; all others get the improvement
            // comment.
            val comment = if (!correct.isRevisedArrange()) {
                CorrectCompositionApi.getImprovementComment(correct.id)
            } else {
                CorrectCompositionApi.getWritingGuidanceComment(correct.id)
            }
            if (comment.status != GenerationStatus.READY) {
                throw Exception("improvement not ready")
            }
            // Drops the response if another correction was opened while the request was in flight.
            if (correct.id == getCorrectId()) {
                updateImprovement(comment)
            }
        }.retry {
            // Retry every second as long as the same correction is still shown
            delay(1000)
            // Retrying stops once a different correction id is shown. The empty catch then ends
            // the flow without surfacing the error.
            correct.id == getCorrectId()
        }.catch { }
            .launchIn(viewModelScope)
    }

    /**
     * For any state other than UNRECOGNIZED the current student homework is deleted; for
     * UNRECOGNIZED the paper is ignored within this homework. On success the whole homework is
     * refreshed, and errors are swallowed.
     */
    fun onOperationState(correctionDetailOperationState: ReviewDisplayState) {
        flow {
            emit(
                if (!listOf(ReviewDisplayState.UNRECOGNIZED).contains(correctionDetailOperationState)) {
                    CorrectCompositionApi.deleteHomework(currentPosition.value.studentHomeworkId)
                } else {
                    CorrectCompositionApi.ignoreHomework(currentPosition.value.unrecognizedId, homeworkId)
                }
            )
        }.onEach {
            refresh()
        }.catchError { }
            .launchIn(viewModelScope)
    }

    fun fetchWritingType(genresId: String, originType: CorrectionFocus?) {
        // The student homework id is captured when fetchWritingType is called. The student id is
        // read later, when the flow runs.
        val request = SwitchWritingTypeRequest(
            genresId,
            currentPosition.value.studentHomeworkId,
            originType,
        )
        flow {
            val studentId = getStudentId()
            // With no student id the flow ends without emitting, so no request is sent and nothing
            // reloads.
            if (studentId.isNullOrEmpty()) return@flow
            emit(
                CorrectCompositionApi.switchWritingTypeForStudent(
                    homeworkId = homeworkId,
                    studentId = studentId,
                    requestVO = request,
                )
            )
        }.catchError { error ->
            logger.put(eventPrefix, "network error: $error").log(eventPrefix + "fetchSwitchWritingType")
        }.onEach {
            reloadCurrentOrRefresh()
        }.launchIn(viewModelScope)
    }

    /**
     * Saves the scores against the current student homework; a failed request throws to the
     * caller.
     */
    suspend fun updateCompositionDemand(
        studentId: String,
        score: Float,
        unitDemandScores: List<UnitCompositionDemandScore>?,
        writingScore: Float?,
        customDimensionScores: List<CustomDimensionScores>?,
        displayType: CorrectionFocus?,
    ) {
        CorrectCompositionApi.updateCorrectScore(
            homeworkId = homeworkId,
            studentId = studentId,
            request = UpdateCorrectScoreRequest(
                score,
                unitDemandScores,
                currentPosition.value.studentHomeworkId,
                writingScore,
                customDimensionScores,
                displayType,
            ),
        )
        // Reloads only if the same student is still shown after the save returns.
        if (studentId != getStudentId()) return
        reloadCorrectDetail()
    }

    suspend fun reloadCorrectDetail() {
        // An entry without a student returns before any request.
        val studentId = getStudentId() ?: return
        val correct = CorrectCompositionApi.getStudentCompositionDetail(currentPosition.value.studentHomeworkId)
        // The student id is compared before and after the request, so a response that arrives
        // after navigation is not shown for the wrong student.
        if (studentId == getStudentId()) {
            correctState.value = correct.copy(index = currentPosition.value.index)
        }
    }

    /**
     * Copies every entry of buildRequestMap, null values included, into a new query builder.
     */
    fun buildRequestParams(): QueryBuilder = createQueryBuilder().apply {
        buildRequestMap().forEach { putParam(it.key, it.value) }
    }

    fun buildRequestMap(): Map<String, Any?> {
        val detail = reviewDetail.value
        return mapOf(
            "compositionhomeworkid" to homeworkId,
            "studentid" to getStudentId(),
            "compositiontypes" to getHomeworkMode().toTypeCode(),
            "version" to version,
            "studentHomeWorkId" to getStudentHomeworkId(),
            "correctId" to getCorrectId(),
            "mclassId" to detail?.classId,
            "semesterid" to detail?.semester,
            "teacherID" to detail?.teacherId,
            "year" to detail?.year,
        )
    }

    fun buildProcessPair(position: Int): Pair<String, String> {
        return "compositionprocess" to position.toString()
    }

    /**
     * An entry with student info loads through loadComposition, one with unrecognized info through
     * loadCorrectionByMapping. A student entry without a studentId loads nothing.
     */
    private fun loadCorrectionAt(index: Int) {
        homeworkList.value?.getOrNull(index)?.studentHomeworkInfo?.studentId?.let {
            loadComposition(it, index)
        }
        homeworkList.value?.getOrNull(index)?.unrecognizedInfo?.id?.let {
            loadCorrectionByMapping(it, index)
        }
    }

    /**
     * The branches are tried in order, so an unrecognized entry wins over any status. ONLY_REVISED
     * needs a failed correction, meaning CORRECT_FAIL or CORRECTING with correction status FAIL.
     * It also needs originalStudentHomeworkExist to be exactly false, not null, and an arrange
     * version other than 1.
     */
    fun resolveDisplayState(
        homeworkInfoWrapper: HomeworkInfoWrapper,
        status: StudentHomeworkStatus?,
        correctData: CorrectComposition?,
        originalStudentHomeworkExist: Boolean?,
    ): ReviewDisplayState {
        val hasUsableStudent = homeworkInfoWrapper.hasStudentHomeworkInfo()
        return when {
            homeworkInfoWrapper.isUnrecognized() -> ReviewDisplayState.UNRECOGNIZED
            hasUsableStudent && status == StudentHomeworkStatus.CORRECT_DONE && correctData != null -> ReviewDisplayState.CORRECT_DONE
            hasUsableStudent && status == StudentHomeworkStatus.TO_BE_ASSOCIATE -> ReviewDisplayState.UNBOUND_PAPER
            hasUsableStudent && status == StudentHomeworkStatus.TO_BE_ASSOCIATE_STUDENT -> ReviewDisplayState.UNBOUND_STUDENT
            hasUsableStudent && (
                status == StudentHomeworkStatus.CORRECT_FAIL ||
                    status == StudentHomeworkStatus.CORRECTING && correctData?.status == CorrectionStatus.FAIL
            ) && originalStudentHomeworkExist == false && isNotFirstVersion() -> ReviewDisplayState.ONLY_REVISED
            else -> ReviewDisplayState.NORMAL
        }
    }

    /**
     * Uses the arrange version mapped for the current homework, which defaults to 1.
     */
    private fun isNotFirstVersion(): Boolean = getArrangeVersion(homeworkId) != 1

    /**
     * TO_BE_ASSOCIATE_STUDENT also counts as finished here, so it too allows improvement polling.
     */
    private fun isCorrectDoneStatus(status: StudentHomeworkStatus): Boolean {
        return status == StudentHomeworkStatus.CORRECT_DONE ||
            status == StudentHomeworkStatus.CORRECT_CONFIRMED ||
            status == StudentHomeworkStatus.TO_BE_ASSOCIATE_STUDENT
    }

    fun isCorrectionFinished(): Boolean = correctState.value?.status?.let(::isCorrectDoneStatus) ?: false

    /** Pre-writing tutoring state of the shown student. */
    val tutorState: TutorState?
        get() = correctState.value?.tutorState

    /**
     * A revised-arrange correction gets writing guidance in place of the improvement comment (see
     * startImprovementPolling).
     */
    fun isWritingGuidanceMode(): Boolean = correctState.value?.correct?.isRevisedArrange() == true

    /**
     * The studentId parameter only feeds status polling. The detail itself is fetched by the
     * current position's student homework id.
     */
    private fun loadComposition(studentId: String, index: Int) {
        fetchJob?.cancel()
        fetchJob = flow<Unit> {
            val correct = CorrectCompositionApi.getStudentCompositionDetail(currentPosition.value.studentHomeworkId)
            correctState.value = correct.copy(index = index)
            // Polling runs in its own coroutine, outside fetchJob, so the next load's cancel does
            // not stop it. It ends by itself when the student changes or the status leaves
            // CORRECTING.
            pollCorrectingStatus(studentId)
            pageState.value = PageState.ReadyState
        }.onStart {
            pageState.value = PageState.IdleState
        }.catchError {
            pageState.value = PageState.FailedState
        }.launchIn(viewModelScope)
    }

    private fun loadCorrectionByMapping(unrecognizedId: String, index: Int) {
        // Unless the detail has both openChat and openCorrect, nothing loads and the earlier fetch
        // keeps running.
        val openChat = reviewDetail.value?.openChat ?: return
        val openCorrect = reviewDetail.value?.openCorrect ?: return
        val arrangeMappings = reviewDetail.value?.arrangeMappings
        fetchJob?.cancel()
        fetchJob = flow<Unit> {
            val correct = CorrectCompositionApi.getUnrecognizedStudentCompositionDetail(
                homeworkId,
                unrecognizedId,
                openChat,
                openCorrect,
                arrangeMappings,
            )
            correctState.value = correct.copy(index = index)
            pageState.value = PageState.ReadyState
        }.onStart {
            pageState.value = PageState.IdleState
        }.catchError {
            pageState.value = PageState.FailedState
        }.launchIn(viewModelScope)
    }

    /**
     * The condition is checked before each wait, so a correction that is not CORRECTING returns at
     * once. reloadCorrectDetail updates correctState, which the loop reads again on the next
     * check.
     */
    fun pollCorrectingStatus(studentId: String?) {
        if (studentId == null) return
        viewModelScope.launch {
            // Reload once per second while the same student's correction is still running
            while (studentId == getStudentId() && correctState.value?.status == StudentHomeworkStatus.CORRECTING) {
                delay(1000)
                try {
                    reloadCorrectDetail()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.put(eventPrefix, "network error: $e").log(eventPrefix + "pollCorrectingStatus")
                }
            }
        }
    }

    /**
     * With no job running this does nothing.
     */
    private fun cancelImprovementJob() {
        improvementJob?.cancel()
        improvementJob = null
    }
}
