/*
 * Holds the signed-in user's context in a state flow and derives the school phase, grade range and
 * primary-school status from it. At startup the flow is seeded from GradeSettings, and every later
 * value is written back there. The teacher or student context is then fetched, and fetched again
 * whenever LoginConfig emits a refresh event. All collection runs in GlobalCoroutineScope, so
 * readers see the seeded value until a fetch succeeds.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.ThothCommonApi
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

object ClassDataRepository {

    private val userProfile: MutableStateFlow<UserContextVO?>

    init {
        // Assigned before both observers start, since each of them writes to this flow.
        userProfile = initialProfile()

        observeUserProfile()
        observeRefreshProfile()
    }

    fun getUserProfile() = userProfile

    /**
     * A null profile, class or phase id falls to MIDDLE, as does any stage other than primary or
     * senior high.
     */
    fun currentPhase(): CompositionUserPhase = when (userProfile.value?.mclass?.phaseId) {
        EducationStage.PRIMARY_SCHOOL -> CompositionUserPhase.PRIMARY
        EducationStage.SENIOR_HIGH -> CompositionUserPhase.SENIOR
        else -> CompositionUserPhase.MIDDLE
    }

    /**
     * With zero or one phase the list is returned as is. With several, the distinct phases of the
     * taught Chinese classes win when any are known. For example, phases [A, B] and two classes
     * both in A give [A].
     */
    fun phaseIds(): List<EducationStage?>? = userProfile.value?.phaseList?.let { phaseList ->
        val classList = userProfile.value?.chineseTeachClasses
        when {
            phaseList.size == 1 || phaseList.isEmpty() -> phaseList
            classList != null && classList.isNotEmpty() -> {
                val set = classList.mapNotNull { it.phaseId }.toSet()
                if (set.isNotEmpty()) set.toList()
                else phaseList
            }
            else -> phaseList
        }
    }

    /**
     * The five-four system gives grades 3..5; any other or unknown system gives 3..6.
     */
    fun gradeRange(): IntRange = when (userProfile.value?.educationalSystem) {
        GradeSystem.FIVE_FOUR_SYSTEM -> IntRange(3, 5)
        else -> IntRange(3, 6)
    }

    /**
     * A user with primary among several phases counts as primary if they are a teacher who teaches
     * no Chinese classes or any primary class. Otherwise it depends on the phase of their own
     * class.
     */
    fun isPrimaryStudent(): Boolean {
        val user = userProfile.value ?: return false
        val phaseList = user.phaseList ?: return false
        if (!phaseList.contains(EducationStage.PRIMARY_SCHOOL)) return false
        if (phaseList == listOf(EducationStage.PRIMARY_SCHOOL)) return true
        if (AppContainer.isTeacher()) {
            return user.chineseTeachClasses.isNullOrEmpty() ||
                    user.chineseTeachClasses?.any { it.phaseId == EducationStage.PRIMARY_SCHOOL } == true
        }
        return user.mclass?.phaseId == EducationStage.PRIMARY_SCHOOL
    }

    val currentPhaseValue: Int
        get() = currentPhase().value

    private fun observeUserProfile() {
        // Each call starts a new one-shot fetch, and the refresh observer calls it again without
        // cancelling earlier fetches.
        flow {
            val result = if (AppContainer.isTeacher()) {
                ThothCommonApi.fetchTeacherContext()
            } else {
                ThothCommonApi.fetchStudentContext()
            }
            emit(result)
        }
            .retry(2) {
                // wait five minutes before the next attempt
                delay(300000L)
                // Returning true retries on any exception up to two times, so a failing fetch
                // gives up after three attempts and about ten minutes.
                true
            }
            .catchError(false) {
                // errors are ignored
            }
            .onEach { this.userProfile.value = it }
            .launchIn(GlobalCoroutineScope)
    }

    private fun observeRefreshProfile() {
        LoginConfig.refreshEventFlow
            .debounce(300)
            .onEach {
                // The profile is cleared only when the account or tenant id no longer matches, so
                // a refresh for the same user keeps old data visible while refetching.
                if (AccountManager.getCurrentAccountId().toString() != this.userProfile.value?.muid
                    || AccountManager.getTenantId().toString() != this.userProfile.value?.institutionId
                ) {
                    this.userProfile.value = null
                }
                observeUserProfile()
            }
            .launchIn(GlobalCoroutineScope)
    }

    private fun initialProfile(): MutableStateFlow<UserContextVO?>{
        return MutableStateFlow(GradeSettings.initialProfile()).apply {
            // drop(1) skips the seeded value, so only later profiles, including null, are written
            // back to GradeSettings.
            drop(1)
                .onEach {
                    GradeSettings.applyProfile(it)
                }
                .launchIn(GlobalCoroutineScope)
        }
    }
}
