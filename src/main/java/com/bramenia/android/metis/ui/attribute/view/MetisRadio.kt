/*
 * A text view with a radio icon chosen from its checked and enabled state. The icon padding and
 * size are set once in the constructor. Every setChecked or setEnabled call then picks one of four
 * drawables and reapplies the inherited style.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.util.AttributeSet

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

import unnamed.ContextDrawables
import unnamed.DrawableRes2
import unnamed.dpToPx

class MetisRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MetisTextView(context, attrs) {
    init {
        setIconConfig(context)
        refreshIcon()
    }


    private fun setIconConfig(context: Context) {
        mIconPadding = 12.dpToPx(context)
        mIconSize = 20.dpToPx(context)
        applyStyle()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        refreshIcon()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshIcon()
    }

    /**
     * Enabled and checked gives icon_radio_checked, while disabled and unchecked gives
     * icon_radio_unchecked_disable. The other two combinations follow the same pattern.
     */
    fun refreshIcon() {
        val iconRes = if (isEnabled) {
            if (isChecked) {
                DrawableRes2.icon_radio_checked
            } else {
                DrawableRes2.icon_radio_unchecked
            }
        } else {
            if (isChecked) {
                DrawableRes2.icon_radio_checked_disable
            } else {
                DrawableRes2.icon_radio_unchecked_disable
            }
        }
        mIcon = ContextDrawables.getDrawable(context, iconRes)
        applyStyle()
    }
}
