/*
 * Drives the guide screen shown before a composition tutoring chat, using one of two layouts
 * picked once in setup: a homework view when the session view model reports a homework intent,
 * otherwise a free question-input view. setup must run first, because it stores the binding that
 * every other method reads and then starts the flow collectors in bindGuideState. The canSubmit
 * collector shows or hides the whole guide, together with its voice-input helper, layout listeners
 * and robot animation. The chatState collector fills in homework details and triggers the spoken
 * guide text, while the genreMode, resultImage and sourceState collectors keep the input fields
 * and start button in step. User taps write back into guideViewModel (question text, unit, writing
 * type) or start the chat through the session and chat view models.
 */
package unnamed

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.api.supportPreTutor
import com.bramenia.android.metis.thoth.api.supportPreTutorSelection
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatGuideBinding
import com.bramenia.android.metis.thoth.dialog.CompositionUnitSelectData
import com.bramenia.android.metis.thoth.dialog.VoiceInputHelper
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * 作文辅导引导页。
 *
 * 根据作文模式（问题输入 / 作业辅导）展示不同界面：
 *  - **问题输入模式**：用户手输作文题目或选择单元，选定体裁后开始对话
 *  - **作业辅导模式**：展示作业题目信息，确认后开始辅导
 *
 * 支持引导文本展示、单元选择、写作类型切换等交互。
 */
class CompositionChatGuide : BaseChatFragment() {
    /**
     * Assigned only in setup; reading it earlier throws UninitializedPropertyAccessException, so
     * setup has to precede every other call that touches the views.
     */
    lateinit var guideContainer: MetisThothViewCompositionChatGuideBinding
    val guideViewModel by lazy {
        viewModelProvider.get(WritingCompositionViewModel::class.java)
    }
    val writingViewModel by lazy {
        viewModelProvider.get(CompositionChatSessionViewModel::class.java)
    }
    private val userViewModel by lazy {
        viewModelProvider.get(CompositionChatViewModel::class.java)
    }
    internal val chatViewModel by lazy {
        viewModelProvider.get(AudioPlayerViewModel::class.java)
    }
    private val tutorTracker by lazy {
        viewModelProvider.get(ChatLogHelper::class.java)
    }
    /**
     * True only when the resolved phase is PRIMARY and there is no homework intent. It is computed
     * once on first read, so a later phase change is not seen. It alone decides isFreeTutor and
     * isCustomInput.
     */
    private val isSeniorPhase by lazy {
        writingViewModel.resolveUserPhase() == CompositionUserPhase.PRIMARY && !writingViewModel.isHomeworkIntent()
    }
    /**
     * Holds the VoiceInputHelper built by showGuideDialog. While it is non-null no second helper
     * is created, and dismissTutorDialog resets it to null.
     */
    private var tutorDialog: VoiceInputHelper? = null
    /**
     * Callback passed to setup; in the question-input view the camera button invokes it through
     * onBackClick.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * Kept as a field so removeGlobalLayoutListener can remove this exact instance. On every
     * global layout it refreshes the overflow masks and scrolls the title field above the visible
     * frame.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateMaskVisibility()
        scrollToInput()
    }

    /**
     * Launches the state collectors first, then builds one of the two layouts from
     * isHomeworkIntent; the layout is not switched later.
     */
    fun setup(guideContainer: MetisThothViewCompositionChatGuideBinding, onDismiss: (() -> Unit)?) {
        this.guideContainer = guideContainer
        this.onDismiss = onDismiss
        bindGuideState()
        if (writingViewModel.isHomeworkIntent()) {
            showHomeworkView()
        } else {
            showQuestionInput()
        }
    }

    private fun bindGuideState() {
        // When canSubmit turns true, any running fade-out is cancelled and alpha reset, so a
        // half-faded guide comes back fully opaque before the helper, listeners and thinking
        // animation are started.
        guideViewModel.canSubmit.onEach {
            if (it) {
                guideContainer.root.animate().cancel()
                guideContainer.root.alpha = 1f
                guideContainer.root.visibility = View.VISIBLE
                showGuideDialog()
                addGlobalLayoutListener()
                playThinkingAnimation()
            } else if (guideContainer.root.visibility == View.VISIBLE) {
                removeGlobalLayoutListener()
                dismissTutorDialog()
                if (userViewModel.hasProcessingItems()) {
                    guideContainer.root.animate().alpha(0f).setDuration(300L)
                        .withEndAction { guideContainer.root.visibility = View.GONE }.start()
                } else {
                    guideContainer.root.visibility = View.GONE
                }
            }
        }.launchIn(scope())

        // Null states are skipped and equal consecutive states are dropped, so the same state does
        // not rebuild the views or speak again.
        writingViewModel.chatState.filterNotNull().distinctUntilChanged().onEach { state ->
            when (state) {
                is CompositionInput.EmptyComposition -> streamGuideText()
                is CompositionInput.HomeworkComposition -> {
                    val chat = state.homeworkChat
                    // Example: with a unit composition and a genre-only homework whose genres have
                    // descs A and B, the title reads title, then the unit's demands on a new line,
                    // then "文体要求：A、B".
                    guideContainer.tvHomeworkTitle.text = buildString {
                        append(chat.title)
                        chat.unitComposition?.let { append("\n${it.customDemandsDesc()}") }
                        if (chat.isGenreOnlyComposition) {
                            genreRequirements(chat.genres)?.let { append("\n$it") }
                        }
                    }
                    // A materialCount of 0 shows the start tip, a positive count shows the
                    // material tip, and a negative count shows neither.
                    guideContainer.tvHomeworkStartTip.visibility = if (chat.materialCount == 0) View.VISIBLE else View.GONE
                    guideContainer.tvHomeworkMaterialTip.visibility = if (chat.materialCount > 0) View.VISIBLE else View.GONE
                    val tvHomeworkMaterialTip = guideContainer.tvHomeworkMaterialTip
                    // Tapping the material tip opens the material list dialog for this homework's
                    // id.
                    val materialListener = View.OnClickListener {
                        CompositionMaterialListDialog.show(
                            requireActivity().supportFragmentManager, chat.homeworkId
                        )
                    }
                    if (tvHomeworkMaterialTip is View) {
                        ViewOnClickBridge.setClickListenerSafely(tvHomeworkMaterialTip) {
                            materialListener.onClick(it)
                        }
                    } else {
                        tvHomeworkMaterialTip.setOnClickListener(materialListener)
                    }
                    guideContainer.tvHelloSubtitle.text = teacherGreeting(chat.teacherName)
                    // Becomes true only when the first elementary genre has a non-null type. That
                    // type is then written to writingType and the genre card setup below is
                    // skipped. If the elementary genre has a null type, the card is hidden here
                    // but shown again by the block below.
                    var showCard = false
                    chat.genres?.firstOrNull { it.isElementary() }?.let { elementaryGenre ->
                        guideContainer.writingGenreCardContainer.visibility = View.GONE
                        elementaryGenre.type?.let {
                            guideViewModel.writingType.value = it
                            showCard = true
                        }
                    }
                    if (!showCard) {
                        guideContainer.writingGenreCardContainer.visibility = View.VISIBLE
                        // Genres are kept when their type allows pre-tutor selection. More than
                        // one kept genre shows the narrative/argumentative toggle, starting at
                        // narrative. Exactly one shows its name as a fixed label and selects its
                        // type. None leaves the fixed label and writingType as they were.
                        val supportedGenres = chat.genres?.filter { genre ->
                            genre.type?.supportPreTutorSelection() ?: false
                        } ?: emptyList()
                        if (supportedGenres.size > 1) {
                            guideContainer.writingTypeOptions.visibility = View.VISIBLE
                            guideContainer.tvWritingTypeFixed.visibility = View.GONE
                            switchWritingType(getNarrativeType())
                        } else {
                            guideContainer.writingTypeOptions.visibility = View.GONE
                            guideContainer.tvWritingTypeFixed.visibility = View.VISIBLE
                            supportedGenres.firstOrNull()?.let { genre ->
                                guideContainer.tvWritingTypeFixed.text = genre.name
                                genre.type?.let { guideViewModel.writingType.value = it }
                            }
                        }
                        // Genres without pre-tutor selection are named in the speech note. For
                        // example, unsupported genres named X and Y give "X, Y暂不支持写前辅导", and a
                        // null name becomes an empty entry.
                        val unsupportedGenres = chat.genres?.filter { genre ->
                            !(genre.type?.supportPreTutorSelection() ?: false)
                        } ?: emptyList()
                        if (unsupportedGenres.isEmpty()) {
                            guideContainer.tvSpeechNoteTip.visibility = View.GONE
                        } else {
                            guideContainer.tvSpeechNoteTip.visibility = View.VISIBLE
                            guideContainer.tvSpeechNoteTip.text =
                                "${unsupportedGenres.joinToString(", ") { it.name ?: "" }}暂不支持写前辅导"
                        }
                    }
                    // The guide text is spoken only when the homework has no existing chat.
                    if (chat.chat == null) streamGuideText()
                    // Suspends this collector for 100 ms, so the next chatState emission is
                    // handled no sooner than that.
                    delay(100)
                }
                else -> {}
            }
        }.launchIn(scope())

        // These collectors and the default writing type apply only to the question-input view.
        if (!writingViewModel.isHomeworkIntent()) {
            // CUSTOM shows the free title field and the camera button, and UNIT shows the unit
            // field instead; any other mode leaves the views unchanged.
            guideViewModel.genreMode.onEach {
                val guideContainer = guideContainer
                when (it) {
                    WritingCompositionViewModel.SourceMode.CUSTOM -> {
                        guideContainer.etInputTitle.visibility = View.VISIBLE
                        guideContainer.etInputUnit.visibility = View.GONE
                        guideContainer.btnInputCamera.visibility = View.VISIBLE
                    }
                    WritingCompositionViewModel.SourceMode.UNIT -> {
                        guideContainer.etInputTitle.visibility = View.GONE
                        guideContainer.etInputUnit.visibility = View.VISIBLE
                        guideContainer.btnInputCamera.visibility = View.GONE
                    }
                    else -> {}
                }
            }.launchIn(scope())
            // Recognised content is appended to whatever is already in the title field rather than
            // replacing it. The title watcher then copies the result into questionText.
            guideViewModel.resultImage.filterNotNull().onEach {
                guideContainer.etInputTitle.append(it.content)
            }.launchIn(scope())
            // Free tutor starts at ELEMENTARY_NARRATIVE; otherwise the start type is NARRATIVE, or
            // SENIOR_NARRATIVE when the phase is SENIOR.
            val defaultType = if (isFreeTutor()) WritingTypeNew.ELEMENTARY_NARRATIVE else getNarrativeType()
            guideViewModel.writingType.value = defaultType
            // The start button is enabled only while sourceState is non-null; onStartChat checks
            // the value again before acting.
            guideViewModel.sourceState.onEach {
                guideContainer.btnStartChat.isEnabled = it != null
            }.launchIn(scope())
        }
    }

    /**
     * Returns an empty string while chatState is null. Every other result starts with the greeting
     * string and a newline. An empty composition adds the unit or custom description, depending on
     * isFreeTutor. A homework composition adds the teacher line, title, unit demands, genre
     * requirements and a material-dependent tip. Any other state yields only the greeting line.
     */
    private fun buildGuideText(): String {
        val state = writingViewModel.chatState.value ?: return ""
        val text = buildString {
            append(requireActivity().getString(R.string.metis_thoth_tutor_hi))
            append("\n")
            when (state) {
                is CompositionInput.EmptyComposition -> {
                    val desc = if (isFreeTutor()) R.string.metis_thoth_free_tutor_unitq_desc
                    else R.string.metis_thoth_free_tutor_customq_desc
                    append(requireActivity().getString(desc))
                }
                is CompositionInput.HomeworkComposition -> {
                    val chat = state.homeworkChat
                    append(teacherGreeting("\n${chat.teacherName}"))
                    append("\n${chat.title}")
                    chat.unitComposition?.let { append("\n${it.customDemandsDesc()}") }
                    if (chat.isGenreOnlyComposition) {
                        genreRequirements(chat.genres)?.let { append("\n$it") }
                    }
                    append('\n' + requireActivity().getString(
                        if (chat.materialCount > 0) R.string.metis_thoth_homework_arrange_material_tips
                        else R.string.metis_thoth_homework_start_tutor_tips
                    ))
                }
                else -> {}
            }
        }
        return text
    }

    /**
     * Creates the helper only when canSubmit is true, the question input card is visible and no
     * helper exists yet. It is called from both setup and the canSubmit collector, and the first
     * call that meets all three conditions wins. In the homework view the card is GONE, so no
     * helper is made there.
     */
    private fun showGuideDialog() {
        if (!guideViewModel.canSubmit.value) return
        val inputCard = guideContainer.questionInputCard
        if (inputCard.visibility != View.VISIBLE || tutorDialog != null) return
        VoiceInputHelper(
            requireActivity(), null, tutorTracker,
            guideContainer.root, null
        ).apply {
            attachWindowListeners()
            bindEditText(guideContainer.etInputTitle, false)
            tutorDialog = this
        }
    }

    /**
     * Clears the helper's insets listener and drops the reference, so the next showGuideDialog can
     * create a fresh helper.
     */
    private fun dismissTutorDialog() {
        tutorDialog?.clearWindowInsetsListener()
        tutorDialog = null
    }

    /**
     * In custom-input mode a one-shot listener waits until the content view has a text layout,
     * applies limitTitleHeight once, and then removes itself. Because isCustomInput is also true
     * for homework intents, the content view there is the homework title. The shared
     * layoutListener is added in every mode.
     */
    private fun addGlobalLayoutListener() {
        val isCustomInput = isCustomInput()
        if (isCustomInput) {
            guideContainer.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val contentView = if (writingViewModel.isHomeworkIntent())
                        guideContainer.tvHomeworkTitle else guideContainer.etInputTitle
                    if (contentView.layout != null) {
                        limitTitleHeight(contentView)
                        guideContainer.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
        guideContainer.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun removeGlobalLayoutListener() {
        guideContainer.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Computes how far the title field's bottom lies below the visible display frame, which
     * shrinks while the keyboard is open. The current scrollY is added because the screen position
     * already reflects it, giving an absolute target. Example: field top at 1500, height 200,
     * scrollY 0 and visible bottom 1400 give deltaY 300; if the field fits, the view animates back
     * to 0.
     */
    private fun scrollToInput() {
        if (writingViewModel.isHomeworkIntent()) return
        val inputTitle = guideContainer.etInputTitle
        val location = IntArray(2)
        inputTitle.getLocationOnScreen(location)
        val rect = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        val deltaY = max(0, location[1] + inputTitle.height + guideContainer.root.scrollY - rect.bottom)
        ObjectAnimator.ofInt(guideContainer.root, "scrollY", deltaY).apply {
            duration = 200L
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showQuestionInput() {
        guideContainer.apply {
            homeworkContainer.visibility = View.GONE
            questionInputCard.visibility = View.VISIBLE
            // Fade mask drawn from an opaque color at the bottom to fully transparent at the top,
            // placed over the title field when its text overflows.
            maskInputTitle.background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(0xFFFAFAFA.toInt(), 0)
            }
            // Cleared before the text watchers are attached below, so this does not write to
            // questionText.
            etInputTitle.setText("")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            val camListener = View.OnClickListener { onBackClick(it) }
            if (btnInputCamera is View) {
                ViewOnClickBridge.setClickListenerSafely(btnInputCamera) { camListener.onClick(it) }
            } else {
                btnInputCamera.setOnClickListener(camListener)
            }
            // Any touch-down on the guide hides the keyboard and clears title focus. Returning
            // false lets the touch continue to the touched views.
            root.setOnTouchListener { view, event -> onInputTouch(this, view, event) }
            // Called after the card is made visible, which satisfies one of showGuideDialog's
            // conditions.
            showGuideDialog()
            // Free tutor offers the unit picker and hides the genre card; otherwise a free title
            // is typed, and the genre card with its narrative/argumentative toggle is shown.
            if (isFreeTutor()) {
                tvHelloSubtitle.visibility = View.GONE
                etInputTitle.hint = requireActivity().getString(R.string.metis_thoth_free_tutor_unitq_desc)
                btnInputUnit.visibility = View.VISIBLE
                val unitListener = View.OnClickListener { v -> onUnitClick(this, v) }
                if (btnInputUnit is View) {
                    ViewOnClickBridge.setClickListenerSafely(btnInputUnit) { unitListener.onClick(it) }
                } else {
                    btnInputUnit.setOnClickListener(unitListener)
                }
                writingGenreCardContainer.visibility = View.GONE
            } else {
                etInputTitle.hint = requireActivity().getString(R.string.metis_thoth_customq_input_hint)
                btnInputUnit.visibility = View.GONE
                writingGenreCardContainer.visibility = View.VISIBLE
                val writingTypeListener = View.OnClickListener { onWritingTypeClick(it) }
                if (writingTypeOptions is View) {
                    ViewOnClickBridge.setClickListenerSafely(writingTypeOptions) { writingTypeListener.onClick(it) }
                } else {
                    writingTypeOptions.setOnClickListener(writingTypeListener)
                }
            }
            // In custom input the fields wrap their content, and limitTitleHeight bounds them
            // later; otherwise both fields get a fixed 166 dp height.
            if (isCustomInput()) {
                listOf(etInputTitle, etInputUnit).forEach {
                    it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                listOf(etInputTitle, etInputUnit).forEach {
                    it.layoutParams.height = DimenUtils.dpToPx(166, requireActivity())
                }
            }
            // The title text is trimmed into questionText on every change. The unit field's
            // watcher below only refreshes the clear button, because onUnitClick sets the unit
            // state itself.
            etInputTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    guideViewModel.questionText.value = s.toString().trim()
                    updateClearButton(guideContainer)
                }
            })
            etInputUnit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateClearButton(guideContainer)
                }
            })
            val clearListener = View.OnClickListener { onClearInput(guideContainer, it) }
            if (btnClearInput is View) {
                ViewOnClickBridge.setClickListenerSafely(btnClearInput) { clearListener.onClick(it) }
            } else {
                btnClearInput.setOnClickListener(clearListener)
            }
            val startListener = View.OnClickListener { onStartChat(it) }
            if (btnStartChat is View) {
                ViewOnClickBridge.setClickListenerSafely(btnStartChat) { startListener.onClick(it) }
            } else {
                btnStartChat.setOnClickListener(startListener)
            }
        }
    }

    /**
     * Passed to the unit dialog on each open. The list callback stores the loaded unit list
     * through copy, so the next open gets the list back.
     */
    internal var unitSelectData = CompositionUnitSelectData()

    private fun showHomeworkView() {
        guideContainer.apply {
            homeworkContainer.visibility = View.VISIBLE
            questionInputCard.visibility = View.GONE
            // Lets links or clickable spans in the homework title receive taps.
            tvHomeworkTitle.movementMethod = LinkMovementMethod.getInstance()
            maskHomeworkTitle.background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(0xFFFAFAFA.toInt(), 0)
            }
            val switchOptionListener = View.OnClickListener { onWritingTypeOptionClick(it) }
            if (writingTypeOptions is View) {
                ViewOnClickBridge.setClickListenerSafely(writingTypeOptions) {
                    switchOptionListener.onClick(it)
                }
            } else {
                writingTypeOptions.setOnClickListener(switchOptionListener)
            }
            // No voice-input helper is created in this view, because showGuideDialog requires the
            // question input card to be visible.
            val startListener = View.OnClickListener { onHomeworkStartClick(guideContainer, it) }
            if (btnStartChat is View) {
                ViewOnClickBridge.setClickListenerSafely(btnStartChat) { startListener.onClick(it) }
            } else {
                btnStartChat.setOnClickListener(startListener)
            }
        }
    }

    /**
     * Runs on the main dispatcher and loops the init animation Int.MAX_VALUE times in the robot
     * header, showing the first-frame image as a placeholder while loading. Returns the Glide
     * target.
     */
    internal suspend fun playThinkingAnimation(): ViewTarget<ImageView, Drawable> = withContext(Dispatchers.Main) {
        val animator = WebPDrawable.fromResource(
            requireActivity(), VoiceIconResources.metis_thoth_ai_anim_init
        ).apply {
            setLoopLimit(Int.MAX_VALUE)
        }
        Glide.with(requireActivity()).load(animator)
            .placeholder(VoiceIconResources.metis_thoth_ai_anim_first_frame)
            .into(guideContainer.headerRobot.ivRobot)
    }

    /**
     * Same loading path as playThinkingAnimation, but the loop count is limited, and an end
     * callback and an image load listener both tied to this fragment are attached.
     */
    private suspend fun playResponseAnimation(loopCount: Int): ViewTarget<ImageView, Drawable> =
        withContext(Dispatchers.Main) {
            val animator = WebPDrawable.fromResource(
                requireActivity(), VoiceIconResources.metis_thoth_ai_anim_response
            ).apply {
                setLoopLimit(loopCount)
                registerAnimationCallback(AnimationEndCallback(this, this@CompositionChatGuide))
            }
            Glide.with(requireActivity()).load(animator)
                .placeholder(VoiceIconResources.metis_thoth_ai_anim_first_frame)
                .listener(GuideImageLoadListener(this@CompositionChatGuide))
                .into(guideContainer.headerRobot.ivRobot)
        }

    /**
     * The prompt is built once, at call time. The flow's body sends it to CompositionChatApi.tts
     * and passes the result to chatViewModel.stopPlaying. onCompletion runs after the flow ends
     * for any reason, so the three-loop response animation starts once speech handling is over.
     */
    private fun streamGuideText() {
        val prompt = buildGuideText()
        flow<Unit> { chatViewModel.stopPlaying(CompositionChatApi.tts(prompt)) }.catchError(false) { }
            .onCompletion { playResponseAnimation(3) }
            .launchIn(scope())
    }

    private fun onInputTouch(binding: MetisThothViewCompositionChatGuideBinding, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(requireActivity(), view)
            binding.etInputTitle.clearFocus()
        }
        return false
    }

    /**
     * Toggles between the two families for the user's phase. Any current type that is not
     * argumentative, including elementary ones, moves to argumentative. Example: NARRATIVE becomes
     * ARGUMENTATIVE, or SENIOR_ARGUMENTATIVE when the phase is SENIOR.
     */
    private fun onWritingTypeClick(view: View) {
        val nextType = if (isArgumentativeType()) getNarrativeType() else defaultArgumentativeType()
        switchWritingType(nextType)
    }

    /**
     * Same toggle as onWritingTypeClick, bound to the option view in the homework layout.
     */
    private fun onWritingTypeOptionClick(view: View) {
        val nextType = if (isArgumentativeType()) getNarrativeType() else defaultArgumentativeType()
        switchWritingType(nextType)
    }

    /**
     * A selection with a non-null composition shows it in the unit field, switches to UNIT mode
     * with ELEMENTARY_UNIT_COMPOSITION, and uses the unit's demand text as the question. A
     * selection whose composition is null changes nothing.
     */
    private fun onUnitClick(binding: MetisThothViewCompositionChatGuideBinding, view: View) {
        CompositionUnitSelectDialog.show(
            requireActivity().supportFragmentManager, unitSelectData,
            { selected ->
                selected.composition?.let { unit ->
                    binding.etInputUnit.setText(unit.toString())
                    guideViewModel.apply {
                        unitComposition.value = unit
                        genreMode.value = WritingCompositionViewModel.SourceMode.UNIT
                        writingType.value = WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION
                        questionText.value = unit.customDemandsDesc()
                    }
                }
            },
            { list ->
                unitSelectData = unitSelectData.copy(unitCompositionList = list)
            }
        )
    }

    /**
     * Sets pendingState before handing the source item to handleInput, and only when a source
     * exists. The click is logged even when nothing starts.
     */
    private fun onStartChat(view: View) {
        val source = guideViewModel.sourceState.value
        if (source != null) {
            userViewModel.apply {
                writingViewModel.pendingState.value = true
                handleInput(source.toItem())
            }
        }
        tutorTracker.logUrl("/click/CompositionTutorship/StartCompositionTutor")
    }

    /**
     * In CUSTOM mode, clearing the title also resets questionText through the title watcher. In
     * UNIT mode the unit is cleared and the mode goes back to CUSTOM. Any other mode is ignored.
     */
    private fun onClearInput(binding: MetisThothViewCompositionChatGuideBinding, view: View) {
        when (guideViewModel.genreMode.value) {
            WritingCompositionViewModel.SourceMode.CUSTOM -> binding.etInputTitle.setText("")
            WritingCompositionViewModel.SourceMode.UNIT -> {
                binding.etInputUnit.setText("")
                guideViewModel.apply {
                    unitComposition.value = null
                    // Picking the unit put its description into questionText; the title field's
                    // text is put back so the source rebuilt on the mode switch matches the field.
                    questionText.value = binding.etInputTitle.text.toString().trim()
                    genreMode.value = WritingCompositionViewModel.SourceMode.CUSTOM
                }
            }
            else -> {}
        }
    }

    private fun onBackClick(view: View) {
        onDismiss?.invoke()
    }

    /**
     * Genres count as supported here through supportPreTutor, a different check from the
     * supportPreTutorSelection used to build the view. The chosen genre must match the current
     * writingType exactly. With more than one supported genre, a confirmation dialog warns that
     * the choice is final, and GenreSelectAction handles the confirm. With exactly one, the chat
     * is created directly after retrySubmit. With no match, a toast is shown. The click is logged
     * in every case.
     */
    private fun onHomeworkStartClick(binding: MetisThothViewCompositionChatGuideBinding, view: View) {
        val writingType = guideViewModel.writingType.value
        val chat = (writingViewModel.chatState.value as? CompositionInput.HomeworkComposition)?.homeworkChat
        val supportedGenres = chat?.genres?.filter {
            (it.type ?: return@filter false).supportPreTutor()
        } ?: emptyList()
        val selectedGenre = findGenreByType(writingType, supportedGenres)
        if (selectedGenre != null) {
            if (supportedGenres.size > 1) {
                ActivityDialogHelper.show(
                    AlertDialogFragment.AlertDialogFragmentBuilder()
                        .setTitleWithGravity("是否选择${writingTypeName(writingType)}进行辅导")
                        .setContentItemList(listOf(TextBlockItem("选择后不可切换", maxLines = 1)))
                        .prependButton("取消")
                        .addButton("确定", onClick = GenreSelectAction(this, selectedGenre))
                        .build(),
                    requireActivity()
                )
            } else {
                guideViewModel.retrySubmit()
                writingViewModel.createHomeworkChat(selectedGenre.id)
            }
        } else {
            ToastUtils.showToast(requireActivity(), "当前文体暂不支持写前辅导")
        }
        tutorTracker.logUrl("/click/CompositionTutorship/StartCompositionTutor")
    }

    /**
     * The clear button stays visible while either the unit field or the title field holds any
     * text.
     */
    internal fun updateClearButton(binding: MetisThothViewCompositionChatGuideBinding) {
        val bothEmpty = binding.etInputUnit.text.isNullOrEmpty() && binding.etInputTitle.text.isNullOrEmpty()
        guideContainer.btnClearInput.visibility =
            if (bothEmpty) View.GONE else View.VISIBLE
    }

    /**
     * A mask is shown when the text layout is taller than its view, meaning the content overflows.
     * Example: layout height 600 in a 400 px view shows it. With no layout yet, height -1 keeps it
     * hidden. Homework intent is checked first, and the title mask is handled only in custom-input
     * mode.
     */
    private fun updateMaskVisibility() {
        if (writingViewModel.isHomeworkIntent()) {
            val layout = guideContainer.tvHomeworkTitle.layout
            val contentHeight = layout?.height ?: -1
            val viewHeight = guideContainer.tvHomeworkTitle.height
            guideContainer.maskHomeworkTitle.visibility =
                if (contentHeight > viewHeight) View.VISIBLE else View.GONE
        } else if (isCustomInput()) {
            val layout = guideContainer.etInputTitle.layout
            val contentHeight = layout?.height ?: -1
            val viewHeight = guideContainer.etInputTitle.height
            guideContainer.maskInputTitle.visibility =
                if (contentHeight > viewHeight) View.VISIBLE else View.GONE
        }
    }

    /**
     * SENIOR phase maps to SENIOR_ARGUMENTATIVE, and every other phase to ARGUMENTATIVE.
     */
    private fun defaultArgumentativeType() =
        if (writingViewModel.resolveUserPhase() == CompositionUserPhase.SENIOR)
            WritingTypeNew.SENIOR_ARGUMENTATIVE else WritingTypeNew.ARGUMENTATIVE

    /**
     * SENIOR phase maps to SENIOR_NARRATIVE, and every other phase to NARRATIVE.
     */
    private fun getNarrativeType() =
        if (writingViewModel.resolveUserPhase() == CompositionUserPhase.SENIOR)
            WritingTypeNew.SENIOR_NARRATIVE else WritingTypeNew.NARRATIVE

    /**
     * Only the narrative and argumentative families are applied, each showing its own label. Any
     * other type leaves writingType and both labels unchanged.
     */
    private fun switchWritingType(newType: WritingTypeNew) {
        when (newType) {
            WritingTypeNew.NARRATIVE, WritingTypeNew.SENIOR_NARRATIVE -> {
                guideViewModel.writingType.value = newType
                guideContainer.tvWritingTypeNarrative.visibility = View.VISIBLE
                guideContainer.tvWritingTypeArgumentative.visibility = View.GONE
            }
            WritingTypeNew.ARGUMENTATIVE, WritingTypeNew.SENIOR_ARGUMENTATIVE -> {
                guideViewModel.writingType.value = newType
                guideContainer.tvWritingTypeNarrative.visibility = View.GONE
                guideContainer.tvWritingTypeArgumentative.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Senior variants are mapped to their base type before reading desc, so both forms produce the
     * same name; null gives an empty string.
     */
    private fun writingTypeName(type: WritingTypeNew?): String {
        val mapped = when (type) {
            WritingTypeNew.SENIOR_NARRATIVE -> WritingTypeNew.NARRATIVE
            WritingTypeNew.SENIOR_ARGUMENTATIVE -> WritingTypeNew.ARGUMENTATIVE
            else -> type
        }
        return mapped?.desc ?: ""
    }

    /**
     * Returns null for a null or empty list. Each entry uses the genre type's desc, then its name,
     * then an empty string, joined with "、".
     */
    private fun genreRequirements(genres: List<Genres>?) =
        if (genres.isNullOrEmpty()) null
        else "文体要求：${genres.joinToString("、") { it.type?.desc ?: it.name ?: "" }}"

    private fun teacherGreeting(teacherName: String) =
        "${teacherName}老师布置的作文题目:"

    /**
     * Returns the first genre whose type equals the given one exactly, or null when there is none.
     */
    private fun findGenreByType(type: WritingTypeNew?, genres: List<Genres>): Genres? =
        genres.firstOrNull { it.type == type }

    private fun isArgumentativeType(): Boolean =
        guideViewModel.writingType.value in listOf(
            WritingTypeNew.ARGUMENTATIVE, WritingTypeNew.SENIOR_ARGUMENTATIVE
        )

    /**
     * isFreeTutor equals isSeniorMode and isCustomInput is its negation, so exactly one of the two
     * is true.
     */
    private fun isSeniorMode() = isSeniorPhase
    private fun isFreeTutor() = isSeniorMode()
    private fun isCustomInput() = !isSeniorMode()

    /**
     * The fallback view is the genre card when visible, otherwise the homework container in
     * homework mode, otherwise the input card. The available height is the container height, minus
     * the title bar outside homework mode, minus the gap from the title bottom to the fallback
     * bottom. Example: container 1200, bar 100, title bottom 1500 and fallback bottom 1800 give
     * 800. maxHeight becomes 800 and minHeight the smaller of 150 dp and 800.
     */
    private fun limitTitleHeight(titleTextView: TextView) {
        val location = IntArray(2)
        titleTextView.getLocationOnScreen(location)
        val titleBottom = location[1] + titleTextView.height
        val fallbackView = when {
            guideContainer.writingGenreCardContainer.visibility == View.VISIBLE ->
                guideContainer.writingGenreCardContainer
            writingViewModel.isHomeworkIntent() ->
                guideContainer.homeworkContainer
            else -> guideContainer.questionInputCard
        }
        val fallbackLocation = IntArray(2)
        fallbackView.getLocationOnScreen(fallbackLocation)
        val fallbackBottom = fallbackLocation[1] + fallbackView.height
        val availableHeight = guideContainer.titleAndWritingTypeContainer.height -
            (if (writingViewModel.isHomeworkIntent()) 0 else guideContainer.freeInputTitleBar.height) -
            (fallbackBottom - titleBottom)
        titleTextView.minHeight = min(DimenUtils.dpToPx(150, requireActivity()), availableHeight)
        titleTextView.maxHeight = availableHeight
        // Reuses the location array for the container. If the container ends above the fallback
        // view's bottom, its bottom margin is set to 0.
        guideContainer.titleAndWritingTypeContainer.getLocationOnScreen(location)
        if (location[1] + guideContainer.titleAndWritingTypeContainer.height < fallbackBottom) {
            val params = guideContainer.titleAndWritingTypeContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            guideContainer.titleAndWritingTypeContainer.layoutParams = params
        }
    }

    companion object
}
