/*
 * Drives the chat screen's bottom input bar. The bar switches between a hidden state, where voice
 * is the way in, and a text mode with an edit field. bindViews must run first: it stores the
 * binding, starts the observers and wires the listeners, and every other method reads viewBind.
 * Two state flows hold the shared state. inputState picks the visible mode through
 * applyInputState, and referContent holds the refer text that sendText attaches to the next
 * message and then clears. Voice input opens a separate panel whose callbacks shift the bar's
 * bottom margin and feed the recognised text back into inputState.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.bramenia.android.metis.thoth.R as MetisThothR
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatBottomBarBinding
import com.bramenia.android.metis.thoth.dialog.CompositionChatVoiceInputView
import kotlin.Unit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 作文对话界面底部输入栏
 */
internal class CompositionChatBottomBar : BaseChatFragment() {

    /**
     * Set only by bindViews, so a method that touches it earlier throws, because the property is
     * lateinit.
     */
    lateinit var viewBind: MetisThothViewCompositionChatBottomBarBinding

    /**
     * Each view model is resolved from viewModelProvider on first use, not when the fragment is
     * created.
     */
    private val chatViewModel: ChatViewModel by lazy { viewModelProvider[ChatViewModel::class.java] }
    private val inputViewModel: ToggleViewModel by lazy { viewModelProvider[ToggleViewModel::class.java] }
    private val sharedViewModel: AudioPlayerViewModel by lazy { viewModelProvider[AudioPlayerViewModel::class.java] }
    private val analytics: ChatLogHelper by lazy { viewModelProvider[ChatLogHelper::class.java] }

    /**
     * An empty string means there is no refer block, and the observer in observeState hides the
     * block for any blank value.
     */
    private val referContent: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Starts hidden. Every value written here reaches applyInputState through the collector set up
     * in observeState, so writing to this flow is how the mode is switched.
     */
    val inputState: MutableStateFlow<BottomInputState> = MutableStateFlow(BottomInputState.InputStateHidden)

    fun bindViews(viewBind: MetisThothViewCompositionChatBottomBarBinding) {
        this.viewBind = viewBind
        // Observers start before the listeners are attached. The inputState collector receives the
        // flow's current value, so the initial hidden state is applied too.
        observeState()

        // init views
        viewBind.etInputText.filters = arrayOf(InputFilter.LengthFilter(1000))
        // InputStateText is built with no argument, so applyInputState overwrites the field with
        // that state's default text.
        viewBind.btnInputText.setOnClickListener {
            // update view mode
            inputState.value = BottomInputState.InputStateText()
        }

        viewBind.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val resId = when {
                    // The action button doubles as a voice switch. It shows the voice icon while
                    // the field is blank and the send icon once it holds non-blank text.
                    s == null || s.isEmpty() || s.trim().isEmpty() -> {
                        MetisThothR.drawable.metis_thoth_svg_icon_voice
                    }
                    else -> {
                        MetisThothR.drawable.metis_thoth_svg_icon_chevron_up
                    }
                }
                // getDrawable may return null, and then the icon stays as it was.
                ContextCompat.getDrawable(activity, resId)?.let {
                    viewBind.btnInputTextAction.setIcon(it)
                }
            }
        })

        viewBind.btnInputTextAction.setOnClickListener {
            // send text
            val text = viewBind.etInputText.text.toString()
            // Blank-only input counts as empty. Whitespace never gets sent, and pressing the
            // button then switches to voice input instead.
            val value = text.trim()
            if (value.isEmpty()) {
                // 输入为空时清空输入框并切换到语音输入
                viewBind.etInputText.text.clear()
                hideInput()
            } else {
                // Only this keyboard path logs the send click. A voice result reaches sendText
                // through onSend without it.
                analytics.logUrl("/click/CompositionTutorship/KeyboardSend")
                // The untrimmed text is passed on, and sendText does the trimming itself.
                sendText(text, InputType.TEXT)
            }
        }

        // Opens the same voice panel as pressing the action button while the field is blank.
        viewBind.btnInputVoice.setOnClickListener {
            // show voice bar
            hideInput()
        }

        viewBind.ivReferClose.setOnClickListener {
            clearRefer()
        }

        // bottom padding follows the window insets, minus the disclaimer's height
        ViewCompat.setOnApplyWindowInsetsListener(viewBind.root) { v, insets ->
            val h = insets.systemWindowInsetBottom
            // For example, a 300 px bottom inset with a visible 40 px disclaimer gives 260 px of
            // padding. Once the disclaimer is gone, the same inset gives the full 300 px.
            v.updatePadding(
                bottom = if (h == 0) 0 else {
                    // A non-zero inset is reduced by the disclaimer's height while it is visible,
                    // so the bar does not count that space twice. A zero inset always gives zero
                    // padding, even if the disclaimer is showing.
                    insets.systemWindowInsetBottom - (if (viewBind.tvDisclaimer.isVisible) viewBind.tvDisclaimer.height else 0)
                }
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Sends the trimmed text together with the current refer text and input type through
     * chatViewModel. Clearing the field first also fires the text watcher, which switches the
     * action icon back to voice.
     */
    private fun sendText(text: String, type: InputType) {
        // clear current text
        viewBind.etInputText.text.clear()
        chatViewModel.sendMessage(
            text = text.trim(),
            referText = referContent.value,
            inputType = type
        )

        // The refer block is single-use: it is attached to one message and then cleared.
        clearRefer()
    }

    /**
     * Called on every emission of either the hint flow or the expanded state. It reads both
     * current values, so it does not matter which flow fired.
     */
    private fun updateHint() {
        val hint = chatViewModel.hintFlow().value
        val onlyShowHint = inputViewModel.expandedState.value
        // The standalone hint label is shown only when the hint is non-blank and is not being
        // shown inside the field. The label text is still set either way.
        if (!hint.isNullOrBlank() && !onlyShowHint) {
            viewBind.tvChatHint.isVisible = true
        } else {
            viewBind.tvChatHint.isGone = true
        }
        viewBind.tvChatHint.text = hint

        // 输入框内显示 hint 时使用当前 hint，为空则使用默认提示
        if (onlyShowHint) {
            // When the hint lives inside the field, a null or blank hint falls back to the default
            // placeholder.
            viewBind.etInputText.hint = chatViewModel.hintFlow().value?.takeIf { it.isNotBlank() } ?: "发消息..."
        } else {
            viewBind.etInputText.hint = "发消息..."
        }
    }

    /**
     * Text mode fills and shows the edit layout, paints the chat background, starts the animated
     * background and raises the keyboard. Any other state hides the layout and makes the root
     * transparent.
     */
    private fun applyInputState(state: BottomInputState) {
        if (state is BottomInputState.InputStateText) {
            // Putting the cursor at the end lets the user keep typing after any prefilled text,
            // for example a voice result.
            viewBind.etInputText.setText(state.text)
            viewBind.etInputText.setSelection(viewBind.etInputText.text.length)
            viewBind.lyInputText.isVisible = true
            viewBind.root.setBackgroundColor(activity.getColor(MetisThothR.color.metis_thoth_bg_chat))
            (viewBind.inputTextAnimBg.background as? AnimationDrawable)?.apply {
                // 渐入渐出动画时长均为 3 秒
                setEnterFadeDuration(3000)
                setExitFadeDuration(3000)
                start()
            }
            // 稍作延迟后再弹出键盘
            scope().launch {
                // The short pause lets the text layout become visible before focus is taken.
                // Without it the keyboard request can arrive before the edit field is laid out.
                delay(50)
                viewBind.etInputText.requestFocus()
                KeyboardUtils.showKeyboard(activity, viewBind.etInputText)
            }
            // Logged each time text mode is applied, including when a voice result reopens it, and
            // not only on taps.
            analytics.logUrl("/click/CompositionTutorship/KeyboardInput")
        } else {
            // The keyboard is not hidden in this branch. hideInput and setBarVisible take care of
            // that.
            viewBind.lyInputText.isGone = true
            viewBind.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Switches to voice input. It hides the keyboard, then shows the voice panel with the current
     * refer text, a callback that clears the refer block, and a listener that sends results and
     * moves the bar's bottom margin.
     */
    private fun hideInput() {
        // The keyboard is dismissed before the voice panel opens, so the two never overlap.
        KeyboardUtils.hideKeyboard(activity, viewBind.root)
        CompositionChatVoiceInputView.show(
            activity.window,
            analytics,
            referContent.value,
            {
                clearRefer()
            },
            object : CompositionChatVoiceInputView.VoiceInputListener {
                override fun onSend(result: String) {
                    // A voice result takes the same path as typed text, so it also picks up and
                    // then clears the refer text.
                    sendText(result, InputType.TEXT)
                }

                override fun onHeightChanged(height: Int, showLoading: Boolean) {
                    // The keyboard is hidden again on every height change in case it reopened
                    // while the panel was up.
                    KeyboardUtils.hideKeyboard(activity, viewBind.root)
                    // The margin animates only when the panel reports loading while the bar is
                    // shown. Otherwise the margin keeps its current value.
                    if (showLoading && viewBind.root.isVisible) {
                        // animate the bottom margin to the given height minus the bar's height
                        val lp = viewBind.root.layoutParams as ViewGroup.MarginLayoutParams
                        // The margin animates from 0 to the panel height less the bar's own
                        // height. For example, a 600 px panel over a 120 px bar ends at a 480 px
                        // bottom margin, so the bar sits right above the panel.
                        ValueAnimator.ofInt(0, height - if (viewBind.root.isVisible) viewBind.root.height else 0)
                            .apply {
                                // Each frame writes the new margin into the same layout params
                                // object and assigns it back, so the root lays itself out again.
                                addUpdateListener { animator ->
                                    lp.bottomMargin = animator.animatedValue as Int
                                    viewBind.root.layoutParams = lp
                                }
                                duration = 50
                            }.start()
                    }
                }

                // isCancel is checked first. When it is true, isSuccess and result are ignored.
                override fun onStateChanged(isSuccess: Boolean, result: String, isCancel: Boolean) {
                    if (!isCancel) {
                        val lp = viewBind.root.layoutParams as ViewGroup.MarginLayoutParams
                        if (!isSuccess) {
                            // animate the bottom margin back to 0
                            ValueAnimator.ofInt(lp.bottomMargin, 0)
                                .apply {
                                    addUpdateListener { animator ->
                                        lp.bottomMargin = animator.animatedValue as Int
                                        viewBind.root.layoutParams = lp
                                    }
                                    duration = 50
                                }.start()
                        } else {
                            // On success the margin resets at once with no animation, because the
                            // text input is about to replace the bar's layout.
                            lp.bottomMargin = 0
                            viewBind.root.layoutParams = lp
                        }
                        // A successful voice result reopens text mode with the recognised text
                        // already filled in for editing. A failure returns to the hidden state. A
                        // cancelled close leaves both the margin and the state as they are.
                        inputState.value = if (isSuccess) BottomInputState.InputStateText(result) else BottomInputState.InputStateHidden
                    }
                }
            }
        )
    }

    /**
     * Set refer block's content
     */
    fun setReferContent(referContent: String) {
        // Writing the flow updates the refer block's visibility and text through the observer in
        // observeState. Setting the same string again emits nothing, because a StateFlow skips
        // equal values.
        this.referContent.value = referContent
    }

    /**
     * Clear refer block
     */
    private fun clearRefer() {
        setReferContent("")
    }

    /**
     * Set input bar visibility
     */
    fun setBarVisible(visible: Boolean) {
        // Hiding the bar also removes its height from the voice panel margin calculation.
        viewBind.root.isVisible = visible
        // hide input bar also hide the keyboard
        if (!visible) {
            KeyboardUtils.hideKeyboard(activity, viewBind.root)
        }
    }

    /**
     * Starts five collectors in scope(): busy state, hint, disclaimer, input state and refer text.
     * They live as long as that scope, and bindViews is the only caller.
     */
    private fun observeState() {
        chatViewModel.busyFlow()
            .onEach {
                // While busy, all three buttons are disabled and the edit field is marked
                // selected. When idle they are enabled again, and the two mode buttons return to
                // full opacity.
                listOf(
                    viewBind.btnInputText,
                    viewBind.btnInputVoice,
                    viewBind.btnInputTextAction
                ).forEach { btn ->
                    btn.isEnabled = !it
                    // 发送按钮不需要透明度变化
                    if (btn != viewBind.btnInputTextAction) {
                        // While busy, the mode buttons dim to half opacity. The send button is
                        // disabled but keeps full opacity.
                        btn.alpha = if (it) 0.5F else 1F
                    }
                }
                viewBind.etInputText.isSelected = it
            }.launchIn(scope())

        // 观察Hint的状态
        listOf(chatViewModel.hintFlow(), inputViewModel.expandedState).merge()
            .onEach { updateHint() }
            .launchIn(scope())

        chatViewModel.hideDisclaimerFlow()
            .onEach {
                // Every emission hides the disclaimer, and nothing here shows it again. Hiding it
                // also drops its height from the inset padding calculation.
                viewBind.tvDisclaimer.isGone = true
            }.launchIn(scope())

        // input state related
        inputState.onEach { applyInputState(it) }.launchIn(scope())

        // refer text related
        referContent.onEach {
            // A blank refer string hides the whole refer block, so clearRefer() also hides it.
            viewBind.referContainer.isVisible = it.isNotBlank()
            viewBind.tvReferContent.text = it
        }.launchIn(scope())
    }

}
