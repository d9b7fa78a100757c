/*
 * The level reaches the drawable unchanged apart from clamping, so the drawable in the layout
 * decides how many steps there are.
 */
package com.vallenix.zebra.live.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Mic icon showing the speech level: the level is the drawable's level (a level-list or clip
 * drawable in the layout picks the image); a null level means no audio and shows the disabled state.
 */
class VoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setVolume(level: Int?) {
        isEnabled = level != null
        // Drawable levels run from 0 to 10000, so values are clamped into that range; null is
        // drawn at level 0.
        setImageLevel((level ?: 0).coerceIn(0, 10000))
    }

    /** Back to the silent state: enabled, level 0. */
    fun reset() {
        isEnabled = true
        setImageLevel(0)
    }
}
