/*
 * Turns the essay-tutoring chat's state into analytics log calls. It watches the chat view model's
 * stage, button-click, sentence-click and chat-item flows and maps each relevant value to a URL
 * path, which is handed to one shared query builder. Before every log, the builder is refilled
 * from getParams, so values added through addParam go out with the next logUrl. One segmentStart
 * timestamp times each stage; stage changes, activity destruction and the process stopping report
 * the elapsed time and restart it. Call init to start collecting the flows and observeLifecycle to
 * hook the activity and process lifecycles.
 */
package com.bramenia.android.metis.thoth.mvvm.helper

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ChatLogHelper
import unnamed.ChatItem
import unnamed.ChatItemBase
import unnamed.CompositionChatViewModel
import unnamed.CompositionChatSessionViewModel
import unnamed.EssayActionType
import unnamed.EssayTaskType
import unnamed.QueryBuilder
import unnamed.createQueryBuilder
import androidx.lifecycle.viewModelScope

class CompositionLogHelper : ChatLogHelper() {
    private val chatViewModel: CompositionChatViewModel by lazy { viewModelProvider[CompositionChatViewModel::class.java] }
    /**
     * The single builder used by every log call; addParam writes into it and the following logUrl
     * passes it to withValues, so the two calls must stay chained in that order.
     */
    private val queryBuilder = createQueryBuilder()

    private val chatSessionViewModel: CompositionChatSessionViewModel by lazy { viewModelProvider[CompositionChatSessionViewModel::class.java] }

    // 当前阶段开始时间戳
    private var segmentStart: Long = SystemClock.elapsedRealtime()

    // 当前消息下标
    private var userIndex = -1

    /**
     * The first non-null stage value only starts the timer, so the stage current when collection
     * begins logs neither a duration nor an exposure.
     */
    private var skipFirstStage = true

    override fun getParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["compositionturtorid"] = chatViewModel.chatId.value.toString()
        // tutortype is "1" for a homework intent, otherwise "0".
        params["tutortype"] = if (chatSessionViewModel.isHomeworkIntent()) "1" else "0"
        val stage = chatViewModel.stage.value
        // Buckets depend on EssayTaskType declaration order: a null stage gives 0, every stage up
        // to QUESTION gives 1, up to BRAINSTORM 2, up to OUTLINE_SELF 3, up to ARTICLE_SELF 4, and
        // later stages omit compositionprocress, so reordering the enum changes the logged value.
        val progress = when {
            stage == null -> 0
            stage.ordinal <= EssayTaskType.QUESTION.ordinal -> 1
            stage.ordinal <= EssayTaskType.BRAINSTORM.ordinal -> 2
            stage.ordinal <= EssayTaskType.OUTLINE_SELF.ordinal -> 3
            stage.ordinal <= EssayTaskType.ARTICLE_SELF.ordinal -> 4
            else -> null
        }
        if (progress != null) {
            params["compositionprocress"] = progress.toString()
        }
        if (chatSessionViewModel.isHomeworkIntent()) {
            params["compositionhomeworkid"] = chatSessionViewModel.homeworkId
        }
        return params
    }

    override fun logUrl(url: String) {
        // buildQuery refreshes the common params before withValues, so every path carries the
        // current chat id and progress.
        buildQuery().withValues(url)
    }

    private fun buildQuery(): QueryBuilder {
        return queryBuilder.also { qb ->
            getParams().forEach { (key, value) -> qb.putParam(key, value) }
        }
    }

    private fun observeEvents() {
        chatViewModel.stage.onEach { task ->
            if (task == null) {
                return@onEach
            }
            if (skipFirstStage) {
                skipFirstStage = false
                segmentStart = SystemClock.elapsedRealtime()
                return@onEach
            }
            // Each transition logs the time of the stage just left under that stage's time path,
            // restarts the timer and yields the new stage's exposure path; entering OUTLINE, for
            // example, reports BrainStormTime and then exposes CompositionOutline.
            val url = when (task) {
                EssayTaskType.QUESTION -> {
                    segmentStart = SystemClock.elapsedRealtime()
                    null
                }
                EssayTaskType.BRAINSTORM -> {
                    addParam("duration", SystemClock.elapsedRealtime() - segmentStart)
                        .logUrl("/time/CompositionTutorship/CompositionTitleTime")
                    segmentStart = SystemClock.elapsedRealtime()
                    "/expose/CompositionTutorship/BrainStorm"
                }
                EssayTaskType.OUTLINE -> {
                    addParam("duration", SystemClock.elapsedRealtime() - segmentStart)
                        .logUrl("/time/CompositionTutorship/BrainStormTime")
                    segmentStart = SystemClock.elapsedRealtime()
                    "/expose/CompositionTutorship/CompositionOutline"
                }
                EssayTaskType.ARTICLE -> {
                    addParam("duration", SystemClock.elapsedRealtime() - segmentStart)
                        .logUrl("/time/CompositionTutorship/CompositionOutlineTime")
                    segmentStart = SystemClock.elapsedRealtime()
                    "/expose/CompositionTutorship/CompositionWrite"
                }
                // The timer is not restarted here, and reportDuration has no path for CORRECT, so
                // the write time is reported once.
                EssayTaskType.CORRECT -> {
                    addParam("duration", SystemClock.elapsedRealtime() - segmentStart)
                        .logUrl("/time/CompositionTutorship/CompositionWriteTime")
                    null
                }
                EssayTaskType.DONE -> {
                    "/expose/CompositionTutorship/CompositionCorrectResult"
                }
                else -> {
                    null
                }
            }
            if(url != null) {
                // Only exposure paths wait for isReady; the duration logs above are sent
                // regardless.
                if (chatViewModel.isReady()) {
                    logUrl(url)
                }
            }
        }.launchIn(viewModelScope)
        chatViewModel.getButtonClicks().onEach {
            // The pair's second value is the action type that selects the click path.
            val url = when (it.second) {
                EssayActionType.OUTLINE_SELF -> {
                    "/click/CompositionTutorship/CompositionOutlineNoTutor"
                }
                EssayActionType.OUTLINE_TUTOR -> {
                    "/click/CompositionTutorship/CompositionOutlineTutor"
                }
                EssayActionType.ARTICLE_TUTOR -> {
                    "/click/CompositionTutorship/CompositionWriteTutor"
                }
                EssayActionType.ARTICLE_SELF -> {
                    "/click/CompositionTutorship/CompositionWriteNoTutor"
                }
                EssayActionType.ARTICLE_SUBMIT -> {
                    // The picture step value joins the builder just before the Picture click is
                    // logged.
                    addParam("pictureprocress", 2)
                    "/click/CompositionTutorship/Picture"
                }
                else -> {
                    null
                }
            }
            if (url != null) {
                logUrl(url)
            }
        }.launchIn(viewModelScope)
        chatViewModel.getSentenceClicks().onEach {
            val url = when (it.action) {
                EssayActionType.SUMMARY_BRAINSTORM -> {
                    "/click/CompositionTutorship/BrainStormSummarize"
                }
                EssayActionType.KEYPOINT -> {
                    "/click/CompositionTutorship/Keypoint"
                }
                EssayActionType.SUMMARY_OUTLINE -> {
                    "/click/CompositionTutorship/CompositionOutlineSummarize"
                }
                EssayActionType.SUMMARY_ARTICLE -> {
                    "/click/CompositionTutorship/CompositionWriteSummarize"
                }
                else -> {
                    null
                }
            }
            if (url != null) {
                logUrl(url)
            }
        }.launchIn(viewModelScope)
        chatViewModel.chatItems.onEach {
            // Scans backwards for the last user ChatItem in the current chat process; if none
            // exists, index stays -1 and the whole list is examined.
            var index = -1
            for (i in it.indices.reversed()) {
                if (it[i] is ChatItem && (it[i] as ChatItem).isInCurrentChatProcess() && (it[i] as ChatItem).isUser) {
                    index = i
                    break
                }
            }
            // userIndex changes only once replies follow the user message. With a user message at
            // 5 and size 6, subList(6, 6) is empty and nothing is recorded; when a reply arrives
            // at 6 it is logged, and later emissions with the same index are skipped.
            if (userIndex != index) {
                val originList = it.subList(index + 1, it.size).filterIsInstance<ChatItemBase>()
                if(originList.isNotEmpty()) {    // 有消息并且有关键词的时候才打点
                    userIndex = index
                    val keyList = originList.flatMap { 
                        it.originSentence.elements.filter { 
                            // The filter doubles as a side effect: each ARTICLE_SUBMIT element
                            // found logs one CompositionCorrect exposure.
                            if (it.action == EssayActionType.ARTICLE_SUBMIT) {
                                logUrl("/expose/CompositionTutorship/CompositionCorrect")
                            }
                            it.action == EssayActionType.KEYPOINT
                        }.mapNotNull {
                            // Prefers the element's name param, falls back to its content, and
                            // drops elements where both are null.
                            it.paramMap["name"] ?: it.content
                        }
                    }
                    if (keyList.isNotEmpty()) {
                        // The whole keypoint list goes out as one parameter value with the
                        // KeypointAppear exposure.
                        addParam("keypointname", keyList)
                            .logUrl("/expose/CompositionTutorship/KeypointAppear")
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
    
    // Logs the time spent in the current stage and restarts the stage timer
    private fun reportDuration() {
        // Maps the current stage to the time path for that stage; any other stage reports nothing
        // and leaves the timer alone.
        val url = when (chatViewModel.stage.value) {
            EssayTaskType.QUESTION -> "/time/CompositionTutorship/CompositionTitleTime"
            EssayTaskType.BRAINSTORM -> "/time/CompositionTutorship/BrainStormTime"
            EssayTaskType.OUTLINE -> "/time/CompositionTutorship/CompositionOutlineTime"
            EssayTaskType.ARTICLE -> "/time/CompositionTutorship/CompositionWriteTime"
            else -> null
        }
        if (url != null) {
            addParam("duration", SystemClock.elapsedRealtime() - segmentStart).logUrl(url)
            segmentStart = SystemClock.elapsedRealtime()
        }
    }

    fun observeLifecycle(activity: FragmentActivity) {
        // Resuming the activity logs the homepage exposure; destroying it reports the current
        // stage's time.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                logUrl("/expose/CompositionTutorship/CompositionHomepage")
            }

            override fun onDestroy(owner: LifecycleOwner) {
                reportDuration()
            }
        })
        val processObserver = object: DefaultLifecycleObserver {
            // Restarting the timer when the process returns to the foreground keeps background
            // time out of the next stage duration.
            override fun onStart(owner: LifecycleOwner) {
                segmentStart = SystemClock.elapsedRealtime()
            }

            // Going to the background reports the time so far, so a session that ends there is
            // still counted.
            override fun onStop(owner: LifecycleOwner) {
                reportDuration()
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        // The process-wide observer is removed when the activity is destroyed, so it stops
        // reporting for a screen that no longer exists.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
            }
        })
    }

    override fun init() {
        // Starts all four flow collections in viewModelScope; without this call no stage, click or
        // keypoint events are logged.
        observeEvents()
    }

    override fun addParam(key: String?, value: Any?): CompositionLogHelper {
        buildQuery().putParam(key, value)
        // Returning this lets callers chain addParam(...).logUrl(...) so the extra value is sent
        // with that log.
        return this
    }
}
