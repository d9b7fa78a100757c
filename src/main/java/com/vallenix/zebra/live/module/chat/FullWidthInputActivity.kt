/*
 * Hosts a full-screen input page whose input bar comes from the subclass. initData reads the
 * bar_type and input_content extras, builds the bar into container and pre-fills it. The page
 * closes through finishInput, which hides the keyboard and returns the typed text with RESULT_OK
 * or RESULT_CANCELED, depending on the bar's result flag. Closing is triggered by a tap on
 * outsideView, the keyboard collapsing after it was seen open, a back key from the bar, an
 * orientation-lock event while the keyboard is hidden, or a ChatInputEvent with the same bar type.
 */
package com.vallenix.zebra.live.module.chat

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.ui.AwareKeyDownEditText
import com.bramenia.android.method.call.record.lib.MethodRecordSDK
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AppContextHolder
import unnamed.ChatInputEvent
import unnamed.ChatInputEventBus
import unnamed.KeyboardUtils
import unnamed.OrientationLockChangeEvent
import unnamed.RateLimitedLogger
import unnamed.ToastUtils3

/**
 * 软键盘全屏输入页面
 */
abstract class FullWidthInputActivity : BaseActivity() {

    /**
     * 给子类继承的输入栏接口
     */
    interface InputBar {

        fun setContent(inputContent: String)

        /**
         * 获取输入内容
         */
        fun getInputContent(): String

        fun isResultOK(): Boolean

        fun setIsResultOK(value: Boolean)

        fun getInputView(): View?
    }

    private val logger = RateLimitedLogger.forTag("FullWidthInputActivity")

    /**
     * The text the page opened with, from the input_content extra or empty. It is set in initData,
     * so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var inputContent: String
        private set
    /**
     * Comes from the bar_type extra and is 0 when absent; only ChatInputEvents with the same type
     * close this page.
     */
    protected var barType = 0
        private set
    /**
     * Set once by setupInputBar; while it is null, the result reads as false and the content as
     * empty.
     */
    private var inputBar: InputBar? = null
    /**
     * The view the keyboard is hidden from; it starts as the bar's input view and is filled lazily
     * by inputFocusView.
     */
    private var focusView: View? = null

    // 如果检测到键盘收起，此页面需要finish
    private var keyboardVisible = false

    override fun initData() {
        super.initData()
        if (intent != null) {
            barType = intent.getIntExtra("bar_type", 0)
        }
        inputContent = (if (intent != null)
            intent.getStringExtra("input_content") else null) ?: ""
        logger.log("onCreate", "barType", barType)
        // The bar is built from the extras, which the base class reads after initViews.
        setupInputBar()
    }

    override fun initViews() {
        super.initViews()
        logKeyboardInfo()
        observeEvents()
    }

    /**
     * The result Intent always carries the bar's current text, so even a cancelled page returns
     * what was typed.
     */
    private fun finishWithResult(isResultOk: Boolean) {
        logger.log("finish", "isResultOk = $isResultOk")

        // 回传输入内容
        val data = Intent()
        data.putExtra("input_content", currentInputContent)
        if (isResultOk) {
            finishWithResult(RESULT_OK, data)
        } else {
            finishWithResult(RESULT_CANCELED, data)
        }

        // 禁止Activity有退出动画
        overridePendingTransition(0, 0)
    }

    /**
     * 获取键盘高度
     */
    protected val keyboardHeight: Int
        /**
         * Computes the full height of the top view minus the bottom of the visible window frame;
         * e.g. a 2400 px view with the frame ending at 1500 gives 900.
         */
        protected get() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val h = rootView.rootView.height
            return h - rect.bottom
        }

    /**
     * Returns the cached focusView, else the focused view, else rootView; the first non-null
     * choice is stored and kept for later calls.
     */
    protected val inputFocusView: View?
        protected get() {
            if (focusView == null) {
                focusView = currentFocus
            }
            if (focusView == null) {
                focusView = rootView
            }
            return focusView
        }

    override fun onDestroy() {
        logger.log("onDestroy")
        super.onDestroy()
    }

    /**
     * A back key from the bar marks the result as cancelled and closes the page.
     */
    @Subscribe
    fun onEvent(event: AwareKeyDownEditText.KeyBackEvent?) {
        inputBar?.setIsResultOK(false)
        finishInput()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so bus events posted while the page is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)

        // Hide the status bar
        hideSystemUi()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        logger.log("onStop")
    }

    /**
     * Hides the keyboard from inputFocusView, then finishes with the bar's result flag, or false
     * when there is no bar.
     */
    protected fun finishInput() {
        KeyboardUtils.hideKeyboard(fragmentActivity, inputFocusView)
        finishWithResult(inputBar?.isResultOK() ?: false)
    }

    /**
     * Collects ChatInputEventBus events for as long as lifecycleScope is active.
     */
    private fun observeEvents() {
        ChatInputEventBus.events()
            .onEach { handleEvent(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Replaces the decor view's UI flags with only the fullscreen flag; onStart calls this, so it
     * is reapplied each time the page becomes visible.
     */
    protected fun hideSystemUi() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun logKeyboardInfo() {
        val keyboardInfo = MethodRecordSDK.getString(contentResolver, "default_input_method")
        logger.log("keyboardInfo", keyboardInfo)
    }

    /**
     * Skips null events and events for another bar type. A cancelled event clears the result flag
     * before finishing; otherwise the flag stays as the bar set it.
     */
    private fun handleEvent(e: ChatInputEvent?) {
        if (e != null && barType == e.getBarType()) {
            if (e.isCanceled()) {
                inputBar?.setIsResultOK(false)
            }
            finishInput()
        }
    }

    /**
     * Needs inputContent already read and container available, since the bar is added there and
     * pre-filled.
     */
    private fun setupInputBar() {
        inputBar = createInputBar()
        // The cast holds because createInputBar returns a FullWidthChatBar, which is a
        // LinearLayout.
        container.addView(
            inputBar as View,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        inputBar?.setContent(inputContent)
        focusView = inputBar?.getInputView()

        // 点击区域外取消输入
        setSafeClickListener(outsideView) { v: View? ->
            inputBar?.setIsResultOK(false)
            finishInput()
        }

        // 监听键盘变换区域,这时键盘已经收起,但是该页面还没有finish
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // This listener runs on every layout pass. At density 3 the limit is 300 px, so a 900
            // px gap marks the keyboard open and a later 0 closes the page. Small gaps before the
            // keyboard has ever opened do nothing.
            val diffHeight = keyboardHeight
            val minKeyboardHeight = ToastUtils3.dpToPx(AppContextHolder.getApplication(), 100f)

            // 高度差超过100视为键盘已弹出
            if (diffHeight > minKeyboardHeight) {
                keyboardVisible = true
            } else if (keyboardVisible) {
                keyboardVisible = false
                finishInput()
            }
            logger.log("layoutChanged", "diffHeight", keyboardHeight)
        }
    }

    /**
     * An orientation-lock change closes the page only while the keyboard is not shown.
     */
    @Subscribe
    fun onEvent(event: OrientationLockChangeEvent?) {
        if (!keyboardVisible) {
            finishInput()
        }
    }

    /**
     * Always reports this page's orientation as locked.
     */
    override fun isOrientationLocked(): Boolean = true

    /**
     * The parent the input bar is added to; it is read during initData, so it must exist by then.
     */
    protected abstract val container: ViewGroup

    /**
     * Supplies the bar; setupInputBar calls it once.
     */
    protected abstract fun createInputBar(): FullWidthChatBar

    /**
     * Tapping this view cancels and closes the input.
     */
    protected abstract val outsideView: View

    /**
     * Live text from the bar, or empty when there is no bar; this, not inputContent, is what the
     * result carries.
     */
    protected val currentInputContent: String
        protected get() = inputBar?.getInputContent() ?: ""

    companion object
}
