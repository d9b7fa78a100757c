/*
 * Hosts the chat screen for one composition correction, identified by the correctId, refer and
 * question extras that start() puts on the Intent. onCreate builds the view models and view
 * controllers in initViewModels, then observeStates turns their flows into UI. The
 * CorrectionViewModel loading state drives the loading, error and chat views, and together with
 * the chat view model's input flag it decides whether the bottom bar shows. When loading succeeds,
 * showChatContent reveals the chat and either sends the given question or pre-fills the input with
 * refer. A repeating coroutine also posts a chat record every five seconds, and KEYPOINT sentence
 * clicks fetch key-point details for a summary dialog.
 */
package com.bramenia.android.metis.thoth.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.thoth.api.ChatFrogApi
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCorrectCompositionChatBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatHeaderBinding
import com.bramenia.android.metis.thoth.dialog.CompositionChatSummaryDialog
import com.bramenia.android.metis.thoth.dialog.CompositionChatVoiceInputView
import com.bramenia.android.metis.thoth.mvvm.audio.AudioModelView
import com.bramenia.android.metis.thoth.mvvm.chat.ChatModelView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityUtils
import unnamed.AudioPlayerViewModel
import unnamed.ChatRecordVO
import unnamed.ChatScene
import unnamed.ChatViewModel
import unnamed.CompositionChatBottomBar
import unnamed.CompositionChatHeaderController
import unnamed.CompositionResultRepository
import unnamed.CorrectCompositionChatViewModel
import unnamed.CorrectionViewModel
import unnamed.EssayActionType
import unnamed.FrogLoggerProvider
import unnamed.HeaderModelView
import unnamed.BottomInputState
import unnamed.KeyboardStateFragment
import unnamed.KeyboardUtils
import unnamed.LoadFailStateData
import unnamed.ChatLoadState
import unnamed.LoadingStateData
import unnamed.ChatLogHelper
import unnamed.AppLog
import unnamed.NoOpChatLogHelper
import unnamed.QueryBuilder
import unnamed.ResultEventHandler
import unnamed.TitleBarModelView
import unnamed.ToggleViewModel
import unnamed.VoiceIconResources
import unnamed.catchError
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

class CorrectCompositionChatActivity : ViewBindBaseActivity<MetisThothActivityCorrectCompositionChatBinding>() {
    /**
     * Read from the Intent on first access; a missing extra becomes an empty string, which
     * showChatContent treats as nothing to send or pre-fill.
     */
    private val refer: String by lazy {
        intent.getStringExtra("arg_refer") ?: ""
    }
    private val question: String by lazy {
        intent.getStringExtra("arg_question") ?: ""
    }

    /**
     * Falls back to 0 when the extra is absent; the value is used for initChat, the key-point
     * request and the chat record.
     */
    private val correctId: Long by lazy {
        intent.getLongExtra("arg_correct_id", 0L)
    }

    private val frogLogger: QueryBuilder by lazy { FrogLoggerProvider.createLogger() }

    /**
     * All lateinit fields are assigned in initViewModels, which onCreate runs before bindMaskTouch
     * and observeStates, since those read them.
     */
    private lateinit var chatViewModel: CorrectCompositionChatViewModel
    private lateinit var setUpViewModel: CorrectionViewModel
    private lateinit var logHelper: ChatLogHelper
    private lateinit var audioPlayerViewModel: AudioPlayerViewModel
    private lateinit var inputEventViewModel: ToggleViewModel
    private lateinit var statusModelView: CompositionResultRepository
    private lateinit var audioModelView: AudioModelView
    private lateinit var headerModelView: HeaderModelView
    private lateinit var headerTitleModelView: CompositionChatHeaderController
    private lateinit var actionModelView: KeyboardStateFragment
    private lateinit var bottomInputModelView: CompositionChatBottomBar
    private lateinit var floatModelView: ResultEventHandler
    private lateinit var chatModelView: ChatModelView
    private lateinit var titleBarModelView: TitleBarModelView

    companion object {
        /**
         * refer and question default to empty strings, so a caller with only an id opens the chat
         * with no auto-sent message.
         */
        fun start(context: Context, correctId: Long, refer: String = "", question: String = "") {
            val intent = Intent(context, CorrectCompositionChatActivity::class.java).apply {
                putExtra("arg_correct_id", correctId)
                putExtra("arg_refer", refer)
                putExtra("arg_question", question)
            }
            context.startActivity(intent)
        }
    }

    private fun observeStates() {
        // Merging both flows reruns the check whenever either emits; the body then reads both
        // current values, so the bar shows only when input is enabled and loading is Success. For
        // example, input enabled but state Loading hides the bar.
        listOf(
            chatViewModel.isChatInputEnable,
            setUpViewModel.loadingState
        ).merge().onEach {
            val isEnable = chatViewModel.isChatInputEnable.value &&
                setUpViewModel.loadingState.value in listOf(ChatLoadState.Success)
            bottomInputModelView.setBarVisible(isEnable)
            AppLog.debug(
                "BottomInputModelView",
                "isChatInputEnable: ${chatViewModel.isChatInputEnable.value}, pageStateFlow: ${setUpViewModel.loadingState.value?.name}"
            )
        }.launchIn(lifecycleScope)

        // Loading hides the chat and shows a spinner; Error shows a failure view whose click calls
        // onRetry; any other state changes nothing.
        setUpViewModel.loadingState.onEach { pageState ->
            when (pageState) {
                ChatLoadState.Loading -> {
                    viewBind.lyChat.root.isVisible = false
                    viewBind.stateView.isVisible = true
                    viewBind.stateView.setStateView(
                        LoadingStateData(
                            desc = "加载中..."
                        )
                    )
                    viewBind.stateView.setOnClickListener(null)
                }

                ChatLoadState.Success -> {
                    viewBind.stateView.isVisible = false
                    viewBind.stateView.setOnClickListener(null)
                    showChatContent()
                    // Runs on every Success emission, and each call launches its own reporting
                    // loop.
                    reportDelayedFrog()
                }

                ChatLoadState.Error -> {
                    viewBind.stateView.isVisible = true
                    viewBind.stateView.setStateView(
                        LoadFailStateData(
                            VoiceIconResources.metis_thoth_state_failed,
                            "网络异常请重试"
                        )
                    )
                    viewBind.stateView.setOnClickListener {
                        setUpViewModel.onRetry()
                    }
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        // Both current values are read on each emission, so either one being true keeps the mask
        // visible.
        listOf(
            inputEventViewModel.expandedState,
            inputEventViewModel.fullscreenState
        ).merge().onEach {
            // 键盘或语音输入展示时显示屏幕遮罩
            viewBind.mask.isVisible = inputEventViewModel.expandedState.value ||
                inputEventViewModel.fullscreenState.value
        }.launchIn(lifecycleScope)

        // Each click launches a separate inner flow in lifecycleScope, so a new click does not
        // cancel a request still in flight.
        chatViewModel.getSentenceClicks().onEach { clickData ->
            flow<Unit> {
                // Only KEYPOINT builds a dialog payload; every other action yields three nulls, so
                // the loading dialog still shows and hides but no dialog opens.
                val (title, paramDict, colorResId) = when (clickData.action) {
                    EssayActionType.KEYPOINT -> {
                        val keypoint = CorrectCompositionApi.getKeyPoint(
                            correctId,
                            clickData.paramMap["name"] ?: clickData.content ?: ""
                        )
                        // Entries are added only for non-blank text, so a key point with neither
                        // definition nor example still opens the dialog with an empty list.
                        val dict: MutableMap<String, String?> = mutableMapOf()
                        if (keypoint.definition.isNullOrBlank().not()) {
                            dict["解释"] = keypoint.definition
                        }
                        if (keypoint.example.isNullOrBlank().not()) {
                            dict["素材推荐"] = keypoint.example
                        }
                        Triple(
                            keypoint.name,
                            dict,
                            VoiceIconResources.metis_thoth_composition_chat_summary_dialog_keypoint_bg
                        )
                    }

                    else -> Triple(null, null, null)
                }
                // If any of title, dictionary or background is null, no dialog is shown.
                if (title != null && paramDict != null && colorResId != null) {
                    CompositionChatSummaryDialog.show(
                        supportFragmentManager,
                        title,
                        paramDict.map { Pair(it.key, it.value.orEmpty()) },
                        colorResId
                    )
                }
            }.onStart {
                this@CorrectCompositionChatActivity.showLoadingDialog()
            }.onCompletion {
                this@CorrectCompositionChatActivity.dismissLoadingDialog()
            }.catchError {
                // 异常忽略，loading 已在 onCompletion 中关闭
            }.launchIn(lifecycleScope)
        }.launchIn(lifecycleScope)
    }

    private fun initViewModels() {
        // Answers ChatViewModel and ChatLogHelper requests with this activity's own instances and
        // delegates every other class to the default factory.
        val chatFactory = object : ViewModelProvider.Factory {
            private val defaultFactory: ViewModelProvider.Factory = defaultViewModelProviderFactory

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The lateinit fields are read when create is called, not when the factory is
                // built, so a request for one of them only works after its assignment below.
                return when (modelClass) {
                    ChatViewModel::class.java -> chatViewModel as T
                    ChatLogHelper::class.java -> logHelper as T
                    else -> defaultFactory.create(modelClass)
                }
            }
        }
        // Instances from ViewModelProvider(this) are kept across configuration changes, while the
        // controllers built with constructors below are new for each onCreate.
        chatViewModel =
            ViewModelProvider(this)[CorrectCompositionChatViewModel::class.java].also {
                it.attach(this, chatFactory)
                it.initChat(correctId)
            }
        setUpViewModel = ViewModelProvider(this)[CorrectionViewModel::class.java].also {
            it.attach(this, chatFactory).init()
        }
        logHelper = ViewModelProvider(this)[NoOpChatLogHelper::class.java].also {
            it.attach(this, chatFactory).init()
        }
        audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java].also {
            it.attach(this, chatFactory).init()
        }
        inputEventViewModel = ViewModelProvider(this)[ToggleViewModel::class.java].also {
            it.attach(this, chatFactory).init()
        }
        statusModelView = ViewModelProvider(this)[CompositionResultRepository::class.java].also {
            it.attach(this, chatFactory).init()
        }
        audioModelView = AudioModelView().also { it.attach(this, chatFactory).start() }

        headerModelView = HeaderModelView().also {
            it.attach(this, chatFactory)
            // Inflated with lyChat's root as parent for layout params but not attached to it;
            // initHeader receives the binding.
            val inflater = MetisThothViewCompositionChatHeaderBinding.inflate(
                LayoutInflater.from(this),
                viewBind.lyChat.root, false
            )
            it.initHeader(inflater)
        }

        headerTitleModelView = CompositionChatHeaderController().also {
            it.attach(this, chatFactory)
            it.bind(viewBind.lyChat.headerTitle)
        }
        actionModelView = KeyboardStateFragment().also {
            it.attach(this, chatFactory)
            it.initView(viewBind.root)
        }
        bottomInputModelView = CompositionChatBottomBar().also {
            it.attach(this, chatFactory)
            it.bindViews(viewBind.bottomBarContainer)
        }

        floatModelView = ResultEventHandler().also { it.attach(this, chatFactory).start() }
        chatModelView = ChatModelView().also {
            it.attach(this, chatFactory)
            // The chat list receives both header controllers, so headerModelView and
            // headerTitleModelView must be created before this line.
            it.initView(viewBind.lyChat.chatList, headerModelView, headerTitleModelView)
        }

        titleBarModelView = TitleBarModelView().also {
            it.attach(this, chatFactory)
            it.initView(viewBind.titleBar)
        }

        // Called only after every component above is attached.
        setUpViewModel.startCorrection()
    }

    private fun showChatContent() {
        // The guard limits the steps below to the first transition into the chat view, so a later
        // Success does not resend the question.
        if (viewBind.lyChat.root.isVisible) return
        viewBind.lyChat.root.isVisible = true
        chatViewModel.onChatListShown()
        viewBind.root.requestFitSystemWindows()
        // Null progress and stage are passed to both header controllers when the chat appears.
        headerModelView.setProgressPercent(null)
        headerModelView.updateStage(null, null)
        headerTitleModelView.setProgressPercent(null)
        headerTitleModelView.updateStage(null, null)
        // Example: question "X" with refer "Y" sends "X" with "Y"; with question empty and refer
        // "Y", "Y" goes into the input and text input opens if input is enabled.
        if (question.isNotEmpty()) {
            chatViewModel.sendMessage(question, refer)
        } else {
            bottomInputModelView.setReferContent(refer)
            // 在输入面板有 query 的话，自动唤起输入
            if (refer.isNotEmpty() && chatViewModel.isChatInputEnable.value) {
                bottomInputModelView.inputState.value = BottomInputState.InputStateText()
            }
        }

    }


    /**
     * Back first closes a visible voice input view and stays on the screen; only when none is
     * visible does the activity handle back normally.
     */
    override fun onBackPressed() {
        // 如果正输入状态，点击返回按钮结束输入，但不结束模块
        window.let {
            CompositionChatVoiceInputView.findVoiceInputView(it)?.let { voiceInputView ->
                if (voiceInputView.isVisible) {
                    voiceInputView.dismiss()
                    return
                }
            }
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before super.onCreate, and initViewModels runs before bindMaskTouch
        // and observeStates, which use the fields it assigns.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        initViewModels()
        bindMaskTouch()
        observeStates()
        frogLogger.withValues("/expose/Essaycorrection/PostWritingTutoring")
    }

    override fun onPause() {
        window.let {
            // Leaving the screen closes any voice input view found in the window.
            CompositionChatVoiceInputView.findVoiceInputView(it)?.dismiss()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindMaskTouch() {
        viewBind.mask.setOnTouchListener { view, event ->
            onMaskTouch(view, event)
        }
    }

    private fun onMaskTouch(view: View, event: MotionEvent): Boolean {
        // Touching the mask hides the keyboard; returning false leaves the touch unconsumed by the
        // listener.
        KeyboardUtils.hideKeyboard(ActivityUtils.getContext(this), viewBind.root)
        return false
    }

    private fun reportDelayedFrog() {
        // Loops until lifecycleScope is cancelled with the activity; runCatching keeps a failed
        // post from ending the loop, and the 5000 ms delay spaces posts about five seconds apart
        // plus request time.
        lifecycleScope.launch {
            while (isActive) {
                runCatching {
                    ChatFrogApi.postChatRecord(
                        ChatRecordVO(correctId.toString(), ChatScene.CompositionCorrection)
                    )
                }
                delay(5000)
            }
        }
    }
}
