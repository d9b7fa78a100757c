/*
 * Base input bar hosted by FullWidthInputActivity: a LinearLayout that keeps its EditText in
 * inputText and the send flag in actionSend, and answers the InputBar calls from them. Subclasses
 * assign inputText; until they do, content reads as empty and setContent does nothing. A back key
 * released before the IME sees it is posted on EventBus as KeyBackEvent, which the activity
 * handles by closing as cancelled.
 */
package com.vallenix.zebra.live.module.chat

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.vallenix.zebra.live.ui.AwareKeyDownEditText
import org.greenrobot.eventbus.EventBus
import unnamed.RateLimitedLogger

abstract class FullWidthChatBar : LinearLayout, FullWidthInputActivity.InputBar {
    val chatCLogger = RateLimitedLogger.forTag("FullWidthChatBar")

    var inputText: EditText? = null
    /**
     * True makes the activity finish with RESULT_OK; it is set through setIsResultOK.
     */
    var actionSend = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // 发送事件通知外层inputText需要隐藏
            EventBus.getDefault().post(AwareKeyDownEditText.KeyBackEvent())
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun getInputContent(): String {
        if (inputText == null || inputText?.text == null) {
            return ""
        }
        return inputText?.text.toString()
    }

    override fun setContent(inputContent: String) {
        inputText?.setText(inputContent)
        // Places the cursor after the text, e.g. at 5 for "hello".
        inputText?.setSelection(inputContent.length)
    }

    override fun getInputView(): View? = inputText

    override fun isResultOK(): Boolean {
        return actionSend
    }

    override fun setIsResultOK(value: Boolean) {
        actionSend = value
    }
}
