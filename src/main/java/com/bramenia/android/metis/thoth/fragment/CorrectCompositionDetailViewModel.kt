/*
 * Shows one composition-correction result and polls the backend until that correction reaches an
 * end status. Intent extras or a reload feed loadDetail, which runs a cancellable flow through
 * fetchComposition and publishes each state to uiState. The latest data is also mirrored in
 * correctComposition and correctDetailState. A non-empty homeworkId selects the student request;
 * otherwise the lookup uses correctId. Side channels carry a homework switch (eventChannel),
 * revised text (revisedSignal) and download requests (actions).
 */
package com.bramenia.android.metis.thoth.fragment

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.data.common.exception.ExplicitMsgException
import com.bramenia.android.metis.thoth.activity.CorrectCompositionLoadingActivity
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.StuCorrectDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ClassDataRepository
import unnamed.FeatureConfigHelper
import unnamed.QueryBuilder
import unnamed.ReportDownloadType
import unnamed.SwitchWritingTypeRequest
import unnamed.createLogger
import unnamed.createQueryBuilder
import unnamed.hasRevised
import unnamed.isDone
import unnamed.isEndStatus
import unnamed.isTeacherApp
import unnamed.safeCatch

class CorrectCompositionDetailViewModel : ViewModel() {

    companion object

    // 按需初始化
    private val logger by lazy {
        createLogger()
    }
    private val eventPrefix = "/event/CorrectCompositionDetailViewModel/"
    // 批改详情 data
    val correctComposition = MutableStateFlow<CorrectComposition?>(null)
    // 批改详情数据管理者
    val correctDetailState = MutableStateFlow<StuCorrectDetail?>(null)
    // 获取批改中的 job
    private var fetchJob: Job? = null
    // 全局正文修改状态
    val revisedSignal = MutableSharedFlow<Boolean>()
    // uiState
    val uiState = MutableStateFlow<DetailState>(DetailState.Loading)
    // sideEffect
    sealed class Event {
        object HomeworkIdChanged : Event()
    }

    /**
     * Replay of 1 lets a collector that subscribes after a homework switch still receive the
     * latest HomeworkIdChanged.
     */
    val eventChannel = MutableSharedFlow<Event>(1)

    /**
     * loadDetail and initFromIntent are the only places in this class that set these states on
     * uiState.
     */
    sealed class DetailState {
        object Loading : DetailState()

        object Failed : DetailState()

        object Expired : DetailState()

        object Forbidden : DetailState()

        data class Done(val result: CorrectComposition) : DetailState()
    }

    // 作业批改 id
    var correctId: Long = 0
        private set

    // 作业id
    var homeworkId: String? = null

    // 是否缺少批改数据
    var correctDataMissing = false
        private set

    // 批改版本
    var versionState = MutableStateFlow<Int?>(null)
        private set

    var selectedIndex: Int? = null

    var callback: ((String) -> Unit)? = null

    // 中转数据
    var pendingAction: ContentPolishState? = null

    // 有 homeworkId 为学生端，没有为教师端
    fun hasHomeworkId(): Boolean = !homeworkId.isNullOrEmpty()

    /**
     * With no replay, actions emitted while nobody collects are dropped; up to 10 can wait for a
     * slow collector before emit suspends.
     */
    private val actionChannel = MutableSharedFlow<CompositionAction>(
        replay = 0,
        extraBufferCapacity = 10,
    )
    val actions = actionChannel.asSharedFlow()

    /**
     * Only when isRevised is true and the new id differs does homeworkId change; any other call
     * keeps the stored id.
     */
    fun loadDetail(newHomeworkId: String? = null, isRevised: Boolean? = false) {
        // The previous job is cancelled before the new one replaces fetchJob, so only one job polls.
        cancelFetchJob()
        fetchJob = flow<DetailState> {
            fetchComposition(this, newHomeworkId)
        }
            .onStart { emit(DetailState.Loading) }
            .safeCatch { e ->
                when ((e as? ExplicitMsgException)?.code) {
                    // FORBIDDEN
                    "3023" -> emit(DetailState.Forbidden)
                    // CORRECT_EXPIRED
                    "3006" -> emit(DetailState.Expired)
                    else -> emit(DetailState.Failed)
                }
            }
            .onEach {
                // 当 homeworkId 不一致且为重看批改时，更新 homeworkId 并发送 HomeworkIdChanged 事件
                if (newHomeworkId != null && newHomeworkId != homeworkId && isRevised == true) {
                    homeworkId = newHomeworkId
                    eventChannel.emit(Event.HomeworkIdChanged)
                }
                uiState.value = it
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(actionType: ReportDownloadType, payload: Any? = null) {
        viewModelScope.launch { actionChannel.emit(CompositionAction.DownloadReport(actionType, payload)) }
    }
    // 取消网络请求
    fun cancelFetchJob() {
        fetchJob?.cancel()
        fetchJob = null
    }

    private suspend fun fetchComposition(
        collector: kotlinx.coroutines.flow.FlowCollector<DetailState>,
        newHomeworkId: String?
    ) {
        // Returns at once if the collecting job was cancelled, so a stale poll sends no request.
        if (!currentCoroutineContext().isActive) return

        // A student request prefers the id passed to loadDetail over the stored homeworkId; the
        // stored one is non-empty here because hasHomeworkId() checked it.
        val correct = if (hasHomeworkId()) {
            correctDetailState.value =
                CorrectCompositionApi.getStudentCorrectDetail(
                    newHomeworkId ?: homeworkId!!
                )
            correctDetailState.value?.correct
        } else {
            CorrectCompositionApi.getCorrectComposition(correctId)
        }


        // A null response keeps the previous correctId, so the next teacher-side poll still asks
        // for the same correction.
        correctId = correct?.id ?: correctId
        correctComposition.value = correct

        // Done can be emitted on several rounds while polling continues, as long as the correction
        // is done but not yet at an end status.
        if (correct != null && correct.isDone) {
            collector.emit(DetailState.Done(correct))
        }
        if (correct != null && correct.hasRevised()) {
            revisedSignal.emit(true)
        }
        // An end status ends polling; because each round calls itself, that return unwinds every
        // nested call and completes the flow.
        if (correct != null && correct.isEndStatus()) {
            return
        }
        // 轮询
        val interval = FeatureConfigHelper.getCorrectResultPollingInterval() ?: 1
        delay(interval * 1000L)
        fetchComposition(collector, newHomeworkId)
    }

    /**
     * 切换文体
     */
    fun launchSwitchWriting(
        genreId: String,
        context: Context,
        correctCompositionLoadingActivityLauncher: ActivityResultLauncher<Intent>?
    ) {
        val request = SwitchWritingTypeRequest(genreId)
        // The loading screen opens only after switchWritingType returns; a failure is logged and
        // emits nothing, so no screen is launched.
        flow {
            val response = CorrectCompositionApi.switchWritingType(
                correctId.toString(),
                request
            )
            emit(response)
        }.safeCatch { e ->
            logger.put(eventPrefix, "network error: $e")
                .log("${eventPrefix}fetchSwitchWritingType")
        }.onEach {
            CorrectCompositionLoadingActivity.launch(
                context,
                null,
                null,
                null,
                null,
                correctCompositionLoadingActivityLauncher,
                SwitchWritingTypeCorrectData(correctId)
            )
        }.launchIn(viewModelScope)
    }

    // region 请求参数

    fun getRequestParams(): Map<String, Any> {
        return buildMap {
            put("correctId", correctId)
            // The same muid is sent under teacherId in the teacher app and under studentId
            // otherwise, or an empty string when no profile is loaded.
            val key = if (isTeacherApp()) "teacherId" else "studentId"
            put(key, ClassDataRepository.getUserProfile().value?.muid.orEmpty())
        }
    }

    fun buildFormBody(): QueryBuilder {
        val formBody = createQueryBuilder()
        // The form body carries exactly the entries from getRequestParams, so both stay in step.
        getRequestParams().forEach { (k, v) ->
            formBody.putParam(k, v)
        }
        return formBody
    }
    // endregion

    // region 更新 Data
    fun initFromIntent(intent: Intent) {
        // pendingAction is cleared so no held action carries over into the new correction.
        pendingAction = null
        correctId = intent.getLongExtra("correctId", 0L)
        // A missing extra becomes an empty string, which makes hasHomeworkId() false and routes
        // fetching through correctId.
        homeworkId = intent.getStringExtra("homeworkId") ?: ""
        val version = intent.getIntExtra("version", -1)
        val cached = intent.getParcelableExtra<CorrectComposition?>("correctData")
        correctDataMissing = cached == null
        versionState.value = version
        // A cached correction that has already ended is shown directly with no request; a missing
        // or unfinished one falls through to polling.
        if (cached != null && cached.isEndStatus()) {
            correctComposition.value = cached
            uiState.value = DetailState.Done(cached)
            return
        }
        loadDetail()
    }

    // 是否是多版本
    fun isMultiVersion(): Boolean {
        val version = versionState.value
        // A null version counts as 0, so only versions of 2 or more are multi-version; the -1
        // default from initFromIntent gives false.
        return (version ?: 0) > 1
    }
    // endregion

    // region 重新请求
    fun reload() {
        // Uses the stored ids and isRevised false, so homeworkId never changes on reload.
        loadDetail()
    }
    // endregion
}
