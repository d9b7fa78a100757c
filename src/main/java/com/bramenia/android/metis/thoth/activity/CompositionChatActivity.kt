/*
 * Hosts the composition tutoring chat screen, which wires a set of view models and view
 * controllers to one layout and reacts to their flows. onCreate builds every model first in
 * initModelViews, sharing the activity's chat view model and log helper through a custom factory,
 * and only then starts observers that read those lateinit fields. The chat session view model
 * receives the launch intent and drives a load state that switches between a state view and the
 * chat list. Launcher functions flatten a ChatIntent subtype into parcelable ChatIntentData under
 * the "chat_intent" extra, and ChatIntentFactory turns that data back into a subtype by its type
 * code.
 */
package com.bramenia.android.metis.thoth.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.ChatFrogApi
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCompositionChatBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatHeaderBinding
import com.bramenia.android.metis.thoth.dialog.CompositionChatVoiceInputView
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import com.bramenia.android.metis.thoth.mvvm.audio.AudioModelView
import com.bramenia.android.metis.thoth.mvvm.chat.ChatModelView
import com.bramenia.android.metis.thoth.mvvm.helper.CompositionLogHelper
import com.bramenia.android.metis.thoth.mvvm.titleBar.CompositionTitleBarModelView
import kotlinx.android.parcel.Parcelize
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
import unnamed.BaseData2
import unnamed.ChatLogHelper
import unnamed.ChatRecordVO
import unnamed.ChatScene
import unnamed.ChatViewModel
import unnamed.CompositionChatBottomBar
import unnamed.CompositionChatGuide
import unnamed.CompositionChatHeaderController
import unnamed.CompositionChatViewModel
import unnamed.CompositionChatSessionViewModel
import unnamed.CompositionHomeworkSubmitViewModel
import unnamed.CompositionDefineTopicDialog
import unnamed.CompositionHeaderPresenter
import unnamed.CompositionHomeworkFragment
import unnamed.CompositionLogicMatrixDialog
import unnamed.CompositionOutlineDialog
import unnamed.CompositionResultRepository
import unnamed.StudentHomeworkStatus
import unnamed.EssayActionType
import unnamed.EssayType
import unnamed.WritingCompositionViewModel
import unnamed.BottomInputState
import unnamed.InputType
import unnamed.KeyboardUtils
import unnamed.LoadFailStateData
import unnamed.ChatLoadState
import unnamed.LoadingStateData
import unnamed.SwitchableLog
import unnamed.ResultEventHandler
import unnamed.ToggleViewModel
import unnamed.KeyboardStateFragment
import unnamed.catchError
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

/**
 * 作文聊天页面
 *
 */
class CompositionChatActivity : ViewBindBaseActivity<MetisThothActivityCompositionChatBinding>() {

    /**
     * 标题栏视图模型
     */
    private lateinit var titleBarModelView: CompositionTitleBarModelView

    /**
     * 聊天视图模型
     */
    private lateinit var chatModelView: ChatModelView

    /**
     * 大标题视图模型
     */
    private lateinit var headerModelView: CompositionHeaderPresenter
    /**
     * Second header controller; every progress and stage update sent to headerModelView is also
     * sent here, with the same values.
     */
    private lateinit var headerTitleModelView: CompositionChatHeaderController

    private lateinit var dialogModelView: ResultEventHandler

    /**
     * Given the activity root view in initModelViews.
     */
    private lateinit var initViewModelView: KeyboardStateFragment
    private lateinit var guideContainerModelView: CompositionChatGuide
    /**
     * Bottom input bar; its visibility is set from three flows in observeViewModels, and its
     * inputState decides the flag passed to each self-edit dialog.
     */
    private lateinit var bottomInputModelView: CompositionChatBottomBar
    private lateinit var audioModelView: AudioModelView

    private lateinit var tipModelView: CompositionHomeworkFragment

    /**
     * 聊天视图模型
     */
    internal lateinit var chatViewModel: CompositionChatViewModel
    /**
     * Stopped through stopPlaying(null) when the chat list first becomes visible.
     */
    private lateinit var audioViewModel: AudioPlayerViewModel
    /**
     * Its fullscreen and expanded states, together with guidePageViewModel.canSubmit, decide
     * whether the mask is shown.
     */
    private lateinit var inputEventViewModel: ToggleViewModel
    /**
     * Receives the first photo URI from the camera result; its canSubmit hides both the bottom bar
     * and the mask when true.
     */
    private lateinit var guidePageViewModel: WritingCompositionViewModel
    /**
     * Receives the launch intent and owns the load state that drives the state view, the chat list
     * and reporting; isOpenChat gates the header progress and stage.
     */
    private lateinit var chatSessionViewModel: CompositionChatSessionViewModel
    private lateinit var sessionViewModel: CompositionResultRepository
    private lateinit var homeworkSubmitViewModel: CompositionHomeworkSubmitViewModel

    /**
     * Handed to child components whenever they request ChatLogHelper from the shared factory.
     */
    private lateinit var logHelper: CompositionLogHelper

    /**
     * Needs initModelViews to have run, since every block here reads lateinit fields; each
     * launchIn collector lives until lifecycleScope is cancelled.
     */
    private fun observeViewModels() {
        lifecycleScope.launch {
            val collector = MessageListCollector(this@CompositionChatActivity)
            // Each emission of chatItems is passed to one collector created once for this
            // coroutine.
            chatViewModel.chatItems.collect { collector.send(it) }
        }

        // The three SELF editing actions open a dialog; the tutor and article actions send the
        // button content as shortcut text tagged with the action; any other action type is
        // ignored.
        chatViewModel.getButtonClicks().onEach { (content, essayActionType) ->
            when (essayActionType) {
                EssayActionType.OUTLINE_SELF -> showTertiaryDialog()
                EssayActionType.ARGUMENTATIVE_DEFINE_TOPIC_SELF -> showPrimaryDialog()
                EssayActionType.ARGUMENTATIVE_LOGIC_MATRIX_SELF -> showSecondaryDialog()
                EssayActionType.OUTLINE_TUTOR,
                EssayActionType.ARTICLE_TUTOR,
                EssayActionType.ARTICLE_SELF,
                EssayActionType.ARGUMENTATIVE_DEFINE_TOPIC_TUTOR,
                EssayActionType.ARGUMENTATIVE_LOGIC_MATRIX_TUTOR,
                EssayActionType.ARGUMENTATIVE_ARTICLE_TUTOR,
                EssayActionType.ARGUMENTATIVE_ARTICLE_SELF -> {
                    chatViewModel.sendUserTextRaw(
                        content = content,
                        inputType = InputType.SHORTCUT,
                        buttonAction = essayActionType
                    )
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        chatViewModel.percent.onEach {
            // takeIf yields null unless the chat is open, so a closed chat sends null progress to
            // both headers.
            headerModelView.setProgressPercent(it.takeIf { chatSessionViewModel.isOpenChat })
            headerTitleModelView.setProgressPercent(it.takeIf { chatSessionViewModel.isOpenChat })
        }.launchIn(lifecycleScope)

        // The two flows are merged only as a trigger; each emission re-reads both current values,
        // so the headers always get the latest stage and writing type as a pair.
        listOf(chatViewModel.stage, chatViewModel.writingType).merge()
            .onEach {
                val conversationStage = chatViewModel.stage.value
                    .takeIf { chatSessionViewModel.isOpenChat }
                val compositionType = chatViewModel.writingType.value?.writingType
                headerModelView.updateStage(conversationStage, compositionType)
                headerTitleModelView.updateStage(conversationStage, compositionType)
            }.launchIn(lifecycleScope)

        listOf(
            chatViewModel.isChatInputEnable,
            chatSessionViewModel.loadState.asFlow(),
            guidePageViewModel.canSubmit
        ).merge()
            .onEach {
                // The bar shows only when input is enabled, the load state is Success and
                // canSubmit is false; for example, enabled with Success but canSubmit true keeps
                // it hidden.
                bottomInputModelView.setBarVisible(
                    chatViewModel.isChatInputEnable.value
                            && chatSessionViewModel.loadState.asFlow().value in listOf(
                        ChatLoadState.Success
                    ) && guidePageViewModel.canSubmit.value.not()
                )
                SwitchableLog.d(
                    "BottomInputModelView",
                    "isChatInputEnable: ${chatViewModel.isChatInputEnable.value}, pageStateFlow: ${chatSessionViewModel.loadState.asFlow().value?.name}"
                )
            }.launchIn(lifecycleScope)

        // Each action runs in its own flow, with loading shown while it is in progress
        chatViewModel.getSentenceClicks().onEach { action ->
            flow { emit(SummaryDialogLoader(action, this@CompositionChatActivity).load()) }
                .onStart { showLoadingDialog() }
                .onCompletion { dismissLoadingDialog() }
                .catchError { }
                .launchIn(lifecycleScope)
        }.launchIn(lifecycleScope)

        // Loading hides the chat and shows a spinner, Success reveals the chat and starts
        // reporting, and Error shows a retry view; other states change nothing.
        chatSessionViewModel.loadState.asFlow().onEach {
            when (it) {
                ChatLoadState.Loading -> {
                    viewBind.lyChat.root.visibility = View.GONE
                    viewBind.stateView.visibility = View.VISIBLE
                    viewBind.stateView.setStateView(LoadingStateData(desc = "加载中..."))
                    // Clears any retry listener left by an earlier Error, so taps during loading
                    // do not start another reload.
                    viewBind.stateView.setOnClickListener(null)
                }

                ChatLoadState.Success -> {
                    // Runs as its own coroutine in lifecycleScope, so the work is started here and
                    // this collector does not wait for it.
                    lifecycleScope.launch {
                        viewBind.stateView.visibility = View.GONE
                        showChatList(true)
                        reportCompositionFrog()
                    }
                }

                ChatLoadState.Error -> {
                    viewBind.stateView.visibility = View.VISIBLE
                    viewBind.stateView.setStateView(
                        LoadFailStateData(R.drawable.metis_thoth_state_failed, "网络异常请重试")
                    )
                    // Tapping the failure view calls reloadChat, which should move the state back
                    // through Loading.
                    viewBind.stateView.setOnClickListener {
                        chatSessionViewModel.reloadChat()
                    }
                }

                else -> {}
            }

        }.launchIn(lifecycleScope)

        listOf(
            inputEventViewModel.fullscreenState,
            inputEventViewModel.expandedState,
            guidePageViewModel.canSubmit
        ).merge().onEach {
            // The mask is shown only while nothing can be submitted and the input is fullscreen or
            // expanded; with canSubmit true it stays hidden in every input state.
            val maskVisible = guidePageViewModel.canSubmit.value.not()
                    && (inputEventViewModel.fullscreenState.value || inputEventViewModel.expandedState.value)
            viewBind.mask.visibility = if (maskVisible) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)
    }

    /**
     * Order matters: the shared factory and the models must exist before the controllers that
     * attach to them, and loading starts only after the session view model has the intent.
     */
    private fun initModelViews() {
        // Child view models get the activity's chat view model and log helper instead of new instances
        val viewModelFactory = object : ViewModelProvider.Factory {

            private val defaultFactory = defaultViewModelProviderFactory

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Matches the requested class exactly, so a request for ChatViewModel gets the
                // activity's CompositionChatViewModel, while any other class, including
                // CompositionChatViewModel itself, goes to the default factory.
                return when (modelClass) {
                    ChatViewModel::class.java -> {
                        // The field is read when create is called rather than when the factory is
                        // built, so it returns whatever instance the field holds at that moment.
                        chatViewModel as T
                    }

                    ChatLogHelper::class.java -> {
                        logHelper as T
                    }

                    else -> defaultFactory.create(modelClass)
                }
            }
        }
        // The instance comes from the activity's own ViewModelProvider and default factory; the
        // custom factory is only handed to attach for the model's own lookups.
        chatViewModel = ViewModelProvider(this)[CompositionChatViewModel::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        audioViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        inputEventViewModel = ViewModelProvider(this)[ToggleViewModel::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        guidePageViewModel = ViewModelProvider(this)[WritingCompositionViewModel::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        chatSessionViewModel =
            ViewModelProvider(this)[CompositionChatSessionViewModel::class.java].apply {
                attach(this@CompositionChatActivity, viewModelFactory).init()
                // Passes the launch intent, which carries the "chat_intent" extra written by the
                // Launcher functions.
                setIntent(intent)
            }
        sessionViewModel = ViewModelProvider(this)[CompositionResultRepository::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        homeworkSubmitViewModel = ViewModelProvider(this)[CompositionHomeworkSubmitViewModel::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        logHelper = ViewModelProvider(this)[CompositionLogHelper::class.java].apply {
            attach(this@CompositionChatActivity, viewModelFactory).init()
        }
        audioModelView = AudioModelView().apply {
            attach(this@CompositionChatActivity, viewModelFactory).start()
        }
        titleBarModelView = CompositionTitleBarModelView().apply {
            attach(this@CompositionChatActivity, viewModelFactory)
            bind(
                viewBind.titleBar,
                chatSessionViewModel.isHomeworkIntent().not()
            )
        }
        headerModelView = CompositionHeaderPresenter()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory)
                // The header is inflated with lyChat's root as parent for layout params but not
                // attached; initHeader takes it, and chatModelView later receives this controller.
                MetisThothViewCompositionChatHeaderBinding.inflate(
                    LayoutInflater.from(this@CompositionChatActivity),
                    viewBind.lyChat.root,
                    false
                ).let {
                    initHeader(it)
                }
            }
        headerTitleModelView = CompositionChatHeaderController()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory)
                bind(viewBind.lyChat.headerTitle)
            }
        initViewModelView = KeyboardStateFragment()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory)
                initView(viewBind.root)
            }
        guideContainerModelView = CompositionChatGuide()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory)
                // When the guide's photo action fires, it logs the click, then opens the camera
                // with an action tag that the result callback matches.
                this.setup(viewBind.guideContainer) {
                    logHelper.addParam(
                        "pictureprocress", 0
                    ).logUrl(
                        "/click/CompositionTutorship/Picture"
                    )
                    TakePhotoCameraActivity.launch(
                        this@CompositionChatActivity,
                        this@CompositionChatActivity.resultLauncher,
                        "request_action_composition_title"
                    )
                }
            }
        bottomInputModelView = CompositionChatBottomBar()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory)
                bindViews(this@CompositionChatActivity.viewBind.bottomBarContainer)
            }
        dialogModelView = ResultEventHandler()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory).start()
            }
        tipModelView = CompositionHomeworkFragment()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory).start()
            }

        chatModelView = ChatModelView()
            .apply {
                attach(this@CompositionChatActivity, viewModelFactory)
                initView(
                    viewBind.lyChat.chatList,
                    headerModelView,
                    headerTitleModelView
                )
            }
        // Starts loading the chat; the observers for the resulting load state are registered
        // afterwards in observeViewModels.
        chatSessionViewModel.loadChat()
    }

    /**
     * This only acts while the chat layout is not yet visible, so repeated calls from
     * the message list or Success are no-ops after the first. Audio playback stops when the list
     * first appears.
     */
    internal fun showChatList(animate: Boolean) {
        if (viewBind.lyChat.root.visibility != View.VISIBLE) {
            audioViewModel.stopPlaying(null)
            viewBind.lyChat.root.visibility = View.VISIBLE
            chatViewModel.onChatListShown()
            if (animate) {
                val animationSet = AnimationSet(true)
                val alphaAnimation = AlphaAnimation(0F, 1F)
                animationSet.addAnimation(alphaAnimation)
                // Fades the chat layout from fully transparent to fully opaque over 300 ms.
                animationSet.duration = 300
                viewBind.lyChat.root.startAnimation(animationSet)
            }
            // Asks the window to apply its insets again after the layout changes visibility.
            viewBind.root.requestFitSystemWindows()
        }
    }

    /**
     * A visible voice input view takes the back press and is only dismissed; otherwise the return
     * click is logged and the default back handling runs.
     */
    override fun onBackPressed() {
        val voiceInputView = CompositionChatVoiceInputView.findVoiceInputView(window)
        if (voiceInputView != null && voiceInputView.visibility == View.VISIBLE) {
            voiceInputView.dismiss()
        } else {
            logHelper.logUrl("/click/CompositionTutorship/Return")
            super.onBackPressed()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists during construction, as the
     * Activity Result API requires registration before the activity starts.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Cancelled results or results without data do nothing; only the title photo action is
            // handled, and only its first URI is uploaded.
            if (result.resultCode == RESULT_OK && data != null) {
                when (data.getStringExtra("REQUEST_ACTION")) {
                    "request_action_composition_title" -> {
                        data.getParcelableArrayListExtra<Uri>("RESULT_URI_LIST")
                            ?.firstOrNull()?.let { uri ->
                                guidePageViewModel.uploadImage(this, uri)
                            }
                    }

                    else -> {
                    }
                }
            }
        }

    /**
     * Launch modes for the screen; each subtype has a fixed default type code (0 to 3) that
     * fromData uses to rebuild it from ChatIntentData.
     */
    sealed interface ChatIntent {
        val type: Int

        /**
         * Flattens a subtype into one data shape, filling fields the mode does not use with 0, ""
         * or null. Only StandNew sets forceNew, and only the Homework subtype carries homework
         * fields while dropping the user phase; for example StandHistory(chatId = 42) becomes type
         * 2, forceNew false, chatId 42, homeworkId "".
         */
        fun toChatIntentData(): ChatIntentData {
            return when (this) {
                is StandNew -> {
                    ChatIntentData(
                        type = type,
                        forceNew = true,
                        chatId = 0,
                        homeworkId = "",
                        pageAction = null,
                        ctxUserPhase = ctxUserPhase,
                        compositionType = null
                    )
                }

                is StandRecent -> {
                    ChatIntentData(
                        type = type,
                        forceNew = false,
                        chatId = 0,
                        homeworkId = "",
                        pageAction = null,
                        ctxUserPhase = ctxUserPhase,
                        compositionType = null
                    )
                }

                is StandHistory -> {
                    ChatIntentData(
                        type = type,
                        forceNew = false,
                        chatId = chatId,
                        homeworkId = "",
                        pageAction = null,
                        ctxUserPhase = ctxUserPhase,
                        compositionType = null
                    )
                }

                is Homework -> {
                    ChatIntentData(
                        type = type,
                        forceNew = false,
                        chatId = 0,
                        homeworkId = homeworkId,
                        pageAction = pageAction,
                        ctxUserPhase = null,
                        compositionType = compositionType
                    )
                }
            }
        }

        @Parcelize
        data class StandNew(
            override val type: Int = 0,
            val ctxUserPhase: CompositionUserPhase?
        ) : BaseData2(), ChatIntent, Parcelable

        @Parcelize
        data class StandRecent(
            override val type: Int = 1,
            val ctxUserPhase: CompositionUserPhase?
        ) : BaseData2(), ChatIntent, Parcelable

        @Parcelize
        data class StandHistory(
            override val type: Int = 2,
            val chatId: Long,
            val ctxUserPhase: CompositionUserPhase?,
        ) : BaseData2(), ChatIntent, Parcelable

        @Parcelize
        data class Homework(
            override val type: Int = 3,
            val homeworkId: String,
            val pageAction: HomeworkPageAction?,
            val compositionType: EssayType? = null
        ) : BaseData2(), ChatIntent, Parcelable

        companion object ChatIntentFactory {

            /**
             * Inverse of toChatIntentData: the type code picks the subtype and only that subtype's
             * fields are read, so forceNew is not read here. Any code outside 0 to 3 throws
             * IllegalArgumentException.
             */
            fun fromData(data: ChatIntentData): ChatIntent {
                return when (data.type) {
                    0 -> StandNew(ctxUserPhase = data.ctxUserPhase)
                    1 -> StandRecent(ctxUserPhase = data.ctxUserPhase)
                    2 -> StandHistory(chatId = data.chatId, ctxUserPhase = data.ctxUserPhase)
                    3 -> Homework(
                        homeworkId = data.homeworkId,
                        pageAction = data.pageAction,
                        compositionType = data.compositionType
                    )

                    else -> throw IllegalArgumentException("Unknown chat intent type: ${data.type}")
                }
            }
        }
    }

    /**
     * Flat parcelable form of a ChatIntent, written to the "chat_intent" extra by every Launcher
     * function.
     */
    @Parcelize
    data class ChatIntentData(
        val type: Int,
        val forceNew: Boolean = false,
        val chatId: Long = 0L,
        val homeworkId: String = "",
        val pageAction: HomeworkPageAction? = null,
        val ctxUserPhase: CompositionUserPhase? = null,
        val compositionType: EssayType? = null
    ) : BaseData2(), Parcelable

    /**
     * Each self-edit dialog receives whether the bottom input is currently hidden.
     */
    private fun showPrimaryDialog() {
        CompositionDefineTopicDialog.show(
            supportFragmentManager,
            isInputStateIdle()
        )
    }

    private fun showSecondaryDialog() {
        CompositionLogicMatrixDialog.show(
            supportFragmentManager,
            isInputStateIdle()
        )
    }

    private fun showTertiaryDialog() {
        CompositionOutlineDialog.show(
            supportFragmentManager,
            isInputStateIdle()
        )
    }

    /**
     * True only when the bottom bar's input state is InputStateHidden; any other state, including
     * a null value, gives false.
     */
    private fun isInputStateIdle(): Boolean {
        return bottomInputModelView.inputState.value == BottomInputState.InputStateHidden
    }

    /**
     * Each function builds an explicit intent for this activity with the flattened ChatIntentData
     * under "chat_intent" and starts it from the given activity.
     */
    companion object Launcher {
        fun startNew(activity: Activity, userPhase: CompositionUserPhase?) {
            val intent = Intent(activity, CompositionChatActivity::class.java).apply {
                putExtra(
                    "chat_intent",
                    ChatIntent.StandNew(
                        ctxUserPhase = userPhase
                    ).toChatIntentData()
                )
            }
            activity.startActivity(intent)
        }

        fun startRecent(activity: Activity, userPhase: CompositionUserPhase?) {
            val intent = Intent(activity, CompositionChatActivity::class.java).apply {
                putExtra(
                    "chat_intent",
                    ChatIntent.StandRecent(
                        ctxUserPhase = userPhase
                    ).toChatIntentData()
                )
            }
            activity.startActivity(intent)
        }

        fun startHistory(activity: Activity, chatId: Long, userPhase: CompositionUserPhase?) {
            val intent = Intent(activity, CompositionChatActivity::class.java).apply {
                putExtra(
                    "chat_intent",
                    ChatIntent.StandHistory(
                        ctxUserPhase = userPhase,
                        chatId = chatId
                    ).toChatIntentData()
                )
            }
            activity.startActivity(intent)
        }

        fun startHomework(
            activity: Activity,
            homeworkId: String,
            pageAction: HomeworkPageAction? = null,
            version: Int?,
            compositionType: EssayType? = null
        ) {
            val intent = Intent(activity, CompositionChatActivity::class.java).apply {
                putExtra(
                    "chat_intent",
                    ChatIntent.Homework(
                        homeworkId = homeworkId,
                        pageAction = pageAction,
                        compositionType = compositionType
                    ).toChatIntentData()
                )
                // The homework launch also stores the optional version under its own "version"
                // extra, beside the chat intent.
                putExtra("version", version)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Parcelable action for a homework launch, carried in ChatIntentData; both variants hold only
     * an optional student homework status.
     */
    sealed class HomeworkPageAction: Parcelable {

        @Parcelize
        class ResubmitHomeworkComposition(
            val status: StudentHomeworkStatus?
        ) : HomeworkPageAction()
        
        @Parcelize
        class SubmitHomeworkComposition(
            val status: StudentHomeworkStatus?
        ) : HomeworkPageAction()
        
    }

    /**
     * Any tracked instance of this activity is finished before this one registers itself, and the
     * view models are built before the mask listener and observers that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.findActivity(CompositionChatActivity::class.java)?.finish()
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        initModelViews()
        initMaskTouchListener()
        observeViewModels()
        logHelper.observeLifecycle(this)
    }

    override fun onPause() {
        // Dismisses the voice input view, if one is found in the window, whenever the activity
        // pauses.
        CompositionChatVoiceInputView.findVoiceInputView(window)?.dismiss()
        super.onPause()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMaskTouchListener() {
        binding@ run {
            // Touching the mask hides the keyboard; returning false leaves the touch unconsumed by
            // this listener.
            viewBind.mask.setOnTouchListener { _, _ ->
                KeyboardUtils.hideKeyboard(ActivityUtils.getActivity(this), viewBind.root)
                return@setOnTouchListener false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Launches a loop that posts a chat record every 5000 ms until lifecycleScope is cancelled.
     * Each Success state calls this again and starts another such loop.
     */
    internal fun reportCompositionFrog() {
        lifecycleScope.launch {
            while (isActive) {
                // Errors while posting are caught, so one failed post does not stop the loop and
                // the next attempt still follows after the delay.
                runCatching {
                    val chatId = chatViewModel.chatId.value.toString()
                    // A null stage is reported as code 0.
                    val stageCode = chatViewModel.stage.value?.code ?: 0
                    ChatFrogApi.postChatRecord(ChatRecordVO(chatId, ChatScene.Composition, stageCode))
                }
                delay(5000L)
            }
        }
    }

}
