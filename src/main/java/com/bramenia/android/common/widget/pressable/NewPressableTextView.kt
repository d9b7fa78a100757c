/*
 * Text view whose enabled state drives its opacity: setEnabled sets alpha before passing the state
 * to the base class, so callers need no separate dimming call.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.common.widget.text.FakeBoldableTextView

/**
 * 不可用时透明度变成原先的30%，可用时恢复正常
 */
class NewPressableTextView @JvmOverloads
constructor(context: Context,
                 attrs: AttributeSet? = null)
    : FakeBoldableTextView(context, attrs) {

    companion object {}

    override fun setEnabled(enabled: Boolean) {
        // An absolute value, not a fraction of the earlier alpha, so any alpha set before is
        // replaced; for example, 0.8 becomes 0.3, then 1.0 on re-enable.
        alpha = if (!enabled) {
            0.3f
        } else {
            1.0f
        }
        super.setEnabled(enabled)
    }
}
