package com.vallenix.zebra.live.module.large.chat.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.module.chat.FullWidthChatBar
import unnamed.ActivityUtils
import unnamed.ChatInputEvent
import unnamed.ChatInputEventBus
import unnamed.VideoLayoutHelper

class LargeFullWidthChatBar @JvmOverloads constructor(
    context: Context?, barType: Int = 0, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FullWidthChatBar(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.conanlive_view_fullwidth_bar_lecturer_chat, this)

        inputText = findViewById(R.id.live_input)

        // Enter on key-down sends the message and consumes the key, so no newline is typed; key-up
        // falls through.
        inputText?.setOnKeyListener { view: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                actionSend = true
                ChatInputEventBus.post(ChatInputEvent(barType))
                return@setOnKeyListener true
            }
            false
        }

        // Runs after the view is attached, once the context's activity and screen size can be
        // read.
        post {
            val activity = context?.let { ActivityUtils.findActivity(it) }
            if (activity != null) {
                val parentWidth = VideoLayoutHelper.getMaxSideLength(activity)
                val parentHeight = VideoLayoutHelper.getMinSideLength(activity)

                // Limit the input width to a 16:9 area
                var inputTextWidth: Int = parentWidth;
                // Wider than 16:9: for 2400x1080, 2400*9 > 1080*16, so the width becomes 1080*16/9
                // = 1920.
                if (parentWidth * 9 > parentHeight * 16) {
                    inputTextWidth = (parentHeight.toFloat() * 16 / 9).toInt()
                }
                // A width of zero or less falls back to filling the parent.
                inputText?.layoutParams?.width = if (inputTextWidth <= 0) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    inputTextWidth
                }
            }
        }
    }
}
