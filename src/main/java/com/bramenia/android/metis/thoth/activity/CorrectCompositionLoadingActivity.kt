/*
 * Runs a loading screen that sends composition images for correction, polls until a result arrives
 * and then opens the detail screen. Every step goes through a shared flow: sendState emits a
 * State, and observeState reacts to it on the lifecycle scope. Initial starts the animations and
 * either reuses a supplied correction id or uploads images and starts a correction. Requesting
 * polls, Succeeded completes the progress and hands off, and NetworkError and Failed show the
 * state view. The correction id and uploaded URLs are kept in fields, so a retry after a network
 * error reuses them instead of uploading again.
 */
package com.bramenia.android.metis.thoth.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCorrectCompositionLoadingBinding
import com.bramenia.android.metis.thoth.fragment.SwitchWritingTypeCorrectData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityLifecycleTracker
import androidx.activity.result.ActivityResultLauncher
import unnamed.CorrectRequest
import unnamed.CorrectionStatus
import unnamed.hasFeedback
import unnamed.FeatureConfigHelper
import unnamed.FrogLoggerProvider
import unnamed.LoadFailStateData
import unnamed.VoiceIconResources
import unnamed.catchError

class CorrectCompositionLoadingActivity : ViewBindBaseActivity<MetisThothActivityCorrectCompositionLoadingBinding>() {

    /**
     * States handled by observeState; Succeeded carries the fetched result and Failed carries the
     * text shown as the error title.
     */
    private sealed class State {
        object Initial: State()
        object Requesting: State()
        object NetworkError: State()
        class Succeeded(val result: CorrectComposition): State()
        class Failed(val message: String): State()
    }

    private val unitCompositionId by lazy {
        intent.getStringExtra("unitCompositionId")
    }

    private val question by lazy {
        intent.getStringExtra("question")
    }
    /**
     * Entries that are not Uri are dropped, and a missing extra gives an empty list, so an upload
     * then produces no URLs.
     */
    private val imageUris by lazy {
        val list = intent.getParcelableArrayExtra("image_uris")
        list?.mapNotNull { it as? Uri } ?: emptyList<Uri>()
    }
    /**
     * Set either from the switch data or from startCorrect; once non-null, requestCorrection skips
     * starting a new correction, and retries poll the same id.
     */
    private var correctionId: Long? = null
    /**
     * Cache of uploaded URLs; fetchImageUrls returns it as-is when it is non-empty.
     */
    private var imageUrls: List<String> = emptyList()
    private val writingType by lazy {
        intent.getSerializableExtra("writingType") as? WritingTypeNew
    }
    /**
     * Null when the extra is absent, so a real 0 can be told apart from "not supplied"; launch
     * only puts the extra when phaseId is non-null.
     */
    private val phaseId by lazy {
        if (intent.hasExtra("phaseId")) {
            intent.getIntExtra("phaseId", 0)
        } else {
            null
        }
    }

    private var progressAnimator: AnimatorSet? = null

    /**
     * Has no replay, so a state emitted while nothing collects is lost; the collector must be
     * running before the first sendState.
     */
    private val stateChannel = MutableSharedFlow<State>()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        viewBind.titleBar.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBind.titleBar.tvTitle.text = "作文批改"

        // Must come before sendState(State.Initial) so the collector is subscribed when Initial is
        // emitted.
        observeState()

        sendState(State.Initial)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun observeState() {
        // One logger spans the whole screen; the same path is passed at Initial and at Succeeded,
        // pairing the two calls.
        val realyLoadLogger = FrogLoggerProvider.createLogger()
        stateChannel
            .onEach { state ->
                when (state) {
                    State.Initial -> {
                        realyLoadLogger.withoutValues("/time/Essaycorrection/LoadTime")
                        showRobotAnimation()
                        startProgressAnimation()

                        // 检查是否有切换写作类型的数据
                        val switchData = intent.getParcelableExtra<Parcelable>("switchWritingTypeCorrectData") as? SwitchWritingTypeCorrectData
                        // With switch data, upload and startCorrect are skipped entirely, and
                        // polling begins on the given id.
                        if (switchData != null) {
                            // 使用预定义的 correctId，直接开始轮询
                            correctionId = switchData.correctId
                            sendState(State.Requesting)
                        } else {
                            // 正常流程：发起批改请求
                            requestCorrection()
                        }
                    }
                    State.Requesting -> {
                        pollResult()
                    }
                    State.NetworkError -> {
                        hideLoading()
                        showNetworkError()
                    }
                    is State.Succeeded -> {
                        realyLoadLogger.withUnique(
                            "/time/Essaycorrection/LoadTime",
                        )
                        // end() jumps the set to its final value, so the bar is then forced to 100
                        // wherever the animation was.
                        progressAnimator?.end()
                        updateProgress(100)

                        onCorrectionSuccess(state.result)
                    }
                    is State.Failed -> {
                        hideLoading()
                        showLoadFailed(state.message)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Each emit runs in its own coroutine, so callers inside a flow or click listener never
     * suspend on the collector.
     */
    private fun sendState(state: State) {
        lifecycleScope.launch {
            stateChannel.emit(state)
        }
    }

    /**
     * 发起批改请求
     */
    private fun requestCorrection() {
        // Cold flow started by launchIn; any exception from the upload or startCorrect reaches
        // catchError and becomes NetworkError.
        flow<Unit> {
            val imageUrls = fetchImageUrls()
            // After a retry, correctionId is already set, so only the cached upload step runs
            // before polling resumes.
            if (correctionId == null) {
                val correctRequest = CorrectRequest(
                        genreType = writingType?.code,
                        imageUrls = imageUrls,
                        question = question,
                        unitCompositionId = unitCompositionId,
                        phaseId = phaseId,
                    )
                val correction = CorrectCompositionApi.startCorrect(correctRequest)
                correctionId = correction.id
            }
            sendState(State.Requesting)
        }
            .catchError {
                sendState(State.NetworkError)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * 轮询获取批改结果 - 长轮询，无最大次数限制
     */
    private fun pollResult() {
        // With no id, nothing is launched and the screen stays on loading.
        if (correctionId != null) {
            flow<Unit> {
                val result = CorrectCompositionApi.getCorrectComposition(correctionId!!)

                when (result.status) {
                    CorrectionStatus.DONE -> {
                        sendState(State.Succeeded(result))
                    }
                    CorrectionStatus.FAIL -> {
                        val errMsg = result.message ?: "批改失败"
                        sendState(State.Failed(errMsg))
                    }
                    else -> {
                        // An unfinished status that already has feedback is treated as success and
                        // shown straight away.
                        if (result.hasFeedback()) {
                            sendState(State.Succeeded(result))
                        } else {
                            // The interval is in seconds and falls back to 1 when the config gives
                            // null; for example, 3 waits 3000 ms.
                            val interval = FeatureConfigHelper.getCorrectResultPollingInterval() ?: 1
                            delay(interval * 1000L)
                            // Each round launches a new flow and lets the current one complete, so
                            // there is no round limit; polling stops only on a final status, an
                            // error or the end of the lifecycle scope.
                            pollResult()
                        }
                    }
                }
            }
                .catchError {
                    sendState(State.NetworkError)
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun hideLoading() {
        viewBind.loadingLayout.visibility = View.GONE
    }

    /**
     * Runs on IO and starts one upload per Uri in parallel, awaiting them in list order, so the
     * URLs match the order of imageUris. If one upload throws, the scope cancels the others and
     * the exception propagates to requestCorrection.
     */
    private suspend fun fetchImageUrls(): List<String> {
        return withContext(Dispatchers.IO) {
            if (imageUrls.isNotEmpty()) {
                return@withContext imageUrls
            }

            imageUrls = imageUris.map {
                async {
                    val fileInfo = CompositionChatApi.uploadImage(
                        this@CorrectCompositionLoadingActivity,
                        it,
                    )
                    fileInfo.url
                }
            }.map {
                it.await()
            }
            imageUrls
        }
    }

    /**
     * RESULT_OK goes to the caller's launcher; transitions are set to 0 so the switch to the
     * detail screen is not animated.
     */
    private fun onCorrectionSuccess(correctComposition: CorrectComposition) {
        setResult(RESULT_OK)
        overridePendingTransition(0, 0)
        CorrectCompositionDetailActivity.start(this, correctComposition.id, correctComposition, false)
        finish()
    }

    private fun showNetworkError() {
        viewBind.stateView.visibility = View.VISIBLE
        val colors = intArrayOf(0xFF78B6FF.toInt(), 0xFF9196F7.toInt(), 0xFFB890FA.toInt())
        viewBind.stateView.setStateView(
            LoadFailStateData(
                imageResId = VoiceIconResources.metis_thoth_state_failed,
                title = "抱歉，Ai批改出错了",
                desc = "网络异常",
                gradientColors = colors,
            )
        )
        // Retry re-emits Initial, which restarts the animations and then takes the switch-data
        // path or requestCorrection using the cached id and URLs.
        viewBind.stateView.setOnClickListener {
            // 隐藏错误弹窗，返回到初始状态
            viewBind.stateView.visibility = View.GONE
            sendState(State.Initial)
        }
    }

    private fun showLoadFailed(message: String) {
        viewBind.stateView.visibility = View.VISIBLE
        val colors = intArrayOf(0xFF78B6FF.toInt(), 0xFF9196F7.toInt(), 0xFFB890FA.toInt())
        viewBind.stateView.setStateView(
            LoadFailStateData(
                imageResId = VoiceIconResources.metis_thoth_state_failed,
                title = message,
                desc = "加载失败",
                btnText = "去拍照",
                gradientColors = colors,
            )
        )
        // A failure reported by the server is not retried here; tapping only closes the screen.
        viewBind.stateView.setOnClickListener {
            finish()
        }
    }

    private fun showRobotAnimation() {
        val drawable = WebPDrawable.fromResource(this, VoiceIconResources.metis_thoth_ai_anim_init)
        // Int.MAX_VALUE loops keep the robot moving for the whole wait.
        drawable.setLoopLimit(Int.MAX_VALUE)

        Glide.with(this)
            .load(drawable)
            .placeholder(VoiceIconResources.metis_thoth_ai_anim_first_frame)
            .into(viewBind.ivRobot)
    }

    /**
     * Three phases run back to back: 0–20 in 3 s, 20–50 in 2 s and 50–99 in 4 s. The bar then
     * holds at 99 until success sets 100. Cancelling first keeps a retry from running two sets
     * that write the same views.
     */
    private fun startProgressAnimation() {
        viewBind.loadingLayout.visibility = View.VISIBLE
        // 停止之前的动画
        progressAnimator?.cancel()

        // 0-20% 用3秒
        val animator1 = ValueAnimator.ofInt(0, 20).apply {
            duration = 3000
            addUpdateListener {
                val progress = it.animatedValue as Int
                updateProgress(progress)
            }
        }
        // 20-50% 用2秒
        val animator2 = ValueAnimator.ofInt(20, 50).apply {
            duration = 2000
            addUpdateListener {
                val progress = it.animatedValue as Int
                updateProgress(progress)
            }
        }

        // 50-99% 用4秒
        val animator3 = ValueAnimator.ofInt(50, 99).apply {
            duration = 4000
            addUpdateListener {
                val progress = it.animatedValue as Int
                updateProgress(progress)
            }
        }

        progressAnimator = AnimatorSet().apply {
            playSequentially(animator1, animator2, animator3)
            start()
        }
    }

    /**
     * The label is chosen by range, for example 35 shows the analysis text and 100 the correcting
     * text. A value outside 0..100 updates only the bar.
     */
    private fun updateProgress(progress: Int) {
        if (progress in 0..20) {
            viewBind.tvProgress.text = "AI智能识别中 $progress%..."
        } else if (progress in 21..50) {
            viewBind.tvProgress.text = "AI智能分析中 $progress%..."
        } else if (progress in 51..100) {
            viewBind.tvProgress.text = "AI智能批改中 $progress%..."
        }
        viewBind.progressBar.progress = progress
    }

    companion object Launcher {
        /**
         * Builds the intent with the extras read by the lazy fields above; the switch data, when
         * given, makes the screen skip the upload and start polling.
         */
        fun launch(
            context: Context,
            imageUris: List<Uri>?,
            question: String?,
            unitCompositionId: String?,
            writingType: WritingTypeNew?,
            launcher: ActivityResultLauncher<Intent>? = null,
            switchWritingTypeCorrectData: SwitchWritingTypeCorrectData? = null,
            phaseId: Int? = null,
        ) {
            val intent = Intent(context, CorrectCompositionLoadingActivity::class.java)
            intent.putExtra("image_uris", imageUris?.toTypedArray())
            intent.putExtra("question", question)
            intent.putExtra("unitCompositionId", unitCompositionId)
            intent.putExtra("writingType", writingType)
            intent.putExtra("switchWritingTypeCorrectData", switchWritingTypeCorrectData)
            phaseId?.let { intent.putExtra("phaseId", it) }
            // Uses the result launcher when one is passed, so the caller receives RESULT_OK;
            // otherwise it falls back to a plain startActivity.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
