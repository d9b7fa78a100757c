/*
 * Runs a polish request for one correctId and publishes the outcome as a ContentPolishState
 * through a read-only StateFlow. Subclasses build the request with polishFlow, which can show
 * loading at start, hands each response to handlePolishResponse and clears isLoading on a result,
 * an error or completion. handlePolishResponse turns a response into an error, a success, a
 * content error or another round after a one-second delay. The two load methods skip a repeat load
 * of the id already in flight, cancel any earlier polling job and record the new id. isLoading,
 * currentCorrectId and the check flags are mutable state that these calls share.
 */
package com.bramenia.android.metis.thoth.fragment

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.delay
import unnamed.catchError

abstract class PolishViewModel : ViewModel() {
    open val logTag: String = "PolishViewModel"
    /**
     * Set by handlePolishResponse and both load methods, and compared with the incoming id to
     * detect a duplicate load.
     */
    var currentCorrectId: Long = 0L
    var pollingJob: Job? = null
    var isLoading: Boolean = false


    private val _state: MutableStateFlow<ContentPolishState?> = MutableStateFlow(null)


    val state: StateFlow<ContentPolishState?> = _state.asStateFlow()


    /**
     * Only consulted in the ready branch of handlePolishResponse.
     */
    var isDeformedCheck: Boolean = false
    /**
     * When true, every response becomes an ErrorState, whatever its content.
     */
    var isCorrectionSkipped: Boolean = false
    var isGetState: Boolean = false

    /**
     * 取消轮询任务
     */
    fun cancelPollingJob() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * 构建润色网络请求 Flow
     * @param correctId 题目ID
     * @param showLoading 是否显示加载状态
     * @param apiCall 服务端请求
     * 
     * 1. 将网络请求包装在 flow builder 中
     * 2. 设置 loading 状态
     * 3. 发射请求结果
     * 4. start 时发射 loading 状态
     * 5. each 时处理成功请求
     * 6. completion 时取消 loading 状态
     */
    fun polishFlow(
        correctId: Long,
        showLoading: Boolean,
        apiCall: suspend () -> PolishResultWrapper?
    ): Flow<PolishResultWrapper?> = flow {
        // Set before the request runs, so a load call for the same id made while apiCall is
        // pending returns false.
        isLoading = true
        emit(apiCall())
    }
        .onStart {
            // With showLoading false, for example during polling, the previous state stays
            // visible.
            if (showLoading) {
                _state.value = ContentPolishState.Loading()
            }
        }
        .onEach { polishData ->
            isLoading = false
            handlePolishResponse(polishData, correctId)
        }
        .catchError { e ->
            isLoading = false
            _state.value = ContentPolishState.ErrorState(exception = e)
        }
        .onCompletion {
            isLoading = false
        }

    /**
     * 处理润色响应数据
     */

    suspend fun handlePolishResponse(
        polishData: PolishResultWrapper?,
        correctId: Long
    ) {
        // 保存本次请求 correctId
        currentCorrectId = correctId
        // Order matters: the skip flag wins over everything, then a missing state, then canPolling
        // before isReady.
        if (isCorrectionSkipped) {
            Log.d(logTag, "handlePolishResponse | correctionSkipped, skip polish")
            _state.value = ContentPolishState.ErrorState()
            return
        }
        if (polishData?.polishState() == null) {
            Log.d(logTag, "handlePolishResponse | Error")
            _state.value = ContentPolishState.ErrorState()
            return
        }
        // pollPolishResult suspends inside onEach, so the collector waits out the delay before
        // this response is finished.
        if (polishData.canPolling()) {
            Log.d(logTag, "handlePolishResponse | canPolling")
            pollPolishResult(correctId)
        } else if (polishData.isReady) {
            // 仅在 isDeformedCheck 时额外校验内容非空
            if (polishData.polishContent?.content.isNullOrEmpty() && isDeformedCheck) {
                // With isDeformedCheck false, a ready response with null or empty content still
                // reaches Success below.
                Log.d(logTag, "handlePolishResponse | isReady but deformed empty content")
                _state.value = ContentPolishState.ErrorState()
            } else {
                Log.d(logTag, "handlePolishResponse | isReady")
                _state.value = ContentPolishState.Success(polishData)
            }
        } else {
            Log.d(logTag, "handlePolishResponse | ContentPolishError")
            // Any state that can neither poll nor is ready is mapped through fromPolishStatus.
            _state.value = ContentPolishState.ContentPolishError(PolishDisplayState.fromPolishStatus(polishData.polishState()))
        }
    }

    /**
     * 加载润色数据
     * @param correctId 题目ID
     * @param isShowLoading 是否显示加载状态
     * @return 是否需要执行加载（false表示已经在加载中，需要跳过）
     */
    open fun loadPolishData(correctId: Long, isShowLoading: Boolean): Boolean {
        Log.d(logTag, "loadPolishData | correctId=$correctId, currCorrectId=$currentCorrectId, isShowLoading=$isShowLoading, isLoading=$isLoading")
        // 判断是否需要执行加载
        if (isLoading && correctId == currentCorrectId) {
            Log.w(logTag, "loadPolishData: already loading same correctId, skip")
            return false
        }
        // 取消之前的轮询
        cancelPollingJob()
        currentCorrectId = correctId
        return true
    }

    /**
     * 处理润色中间态
     */
    fun emitLoadingState(isShowLoading: Boolean) {
        _state.value = ContentPolishState.ErrorState(isShowLoading)
    }

    /**
     * 处理润色空闲态
     */
    fun emitIdle() {
        _state.value = ContentPolishState.Loading()
    }

    /**
     * 处理轮询：延迟后重新轮询
     * @param correctId 题目ID
     */
    open suspend fun pollPolishResult(correctId: Long) {
        // Waits POLL_INTERVAL, 1000 ms, before the next load call.
        delay(POLL_INTERVAL)
        // 重新加载数据进行轮询（isShowLoading=false 避免重复 loading）
        loadPolishData(correctId, false)
    }

    /**
     * 继续加载润色数据，同一 correctId 正在加载时跳过
     */
    open fun loadContinuePolishData(
        correctId: Long,
        isShowLoading: Boolean,
    ): Boolean {
        Log.d(logTag, "loadContinuePolishData | correctId=$correctId, currCorrectId=$currentCorrectId, isShowLoading=$isShowLoading, isLoading=$isLoading")
        // 判断是否需要执行加载
        if (isLoading && correctId == currentCorrectId ) {
            Log.w(logTag, "loadContinuePolishData | already loading same correctId, skip")
            return false
        }
        // 取消之前的轮询
        cancelPollingJob()
        currentCorrectId = correctId
        return true
    }

    companion object {
        /**
         * Milliseconds, as passed to delay.
         */
        private const val POLL_INTERVAL: Long = 1_000L
    }
}
