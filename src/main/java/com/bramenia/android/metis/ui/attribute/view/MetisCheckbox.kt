/*
 * A text view with a three-state check icon: unchecked, checked or half-checked. The current state
 * and enabled flag pick one of six drawables. setChecked and setHalfChecked both assign _state,
 * whose setter redraws the icon, and setEnabled redraws it directly. toggle is refused, so state
 * changes must go through those two methods.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.util.AttributeSet

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

import unnamed.ContextDrawables
import unnamed.DrawableRes2
import unnamed.dpToPx

class MetisCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MetisTextView(context, attrs) {
    enum class CheckState {
        Uncheck, Check, HalfCheck
    }

    /**
     * On first read, when nothing has been assigned yet, the state is derived from isChecked.
     * After that the stored value wins, so a half-checked state persists until setChecked is
     * called.
     */
    private var _state: CheckState? = null
        get() {
            if (field == null) {
                field = if (isChecked) CheckState.Check else CheckState.Uncheck
            }
            return field
        }
        set(value) {
            field = value
            refreshIcon()
        }

    init {
        refreshIcon()
        setIconConfig(context)
    }

    private fun setIconConfig(context: Context) {
        mIconPadding = 12.dpToPx(context)
        mIconSize = 20.dpToPx(context)
        applyStyle()
    }

    /**
     * Any setChecked call clears the half-checked state, replacing it with plain checked or
     * unchecked.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        _state = if (checked) CheckState.Check else CheckState.Uncheck
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshIcon()
    }

    fun refreshIcon() {
        // Each state has an enabled and a disabled icon. For example, HalfCheck while disabled
        // gives icon_half_check_disable. The chosen drawable is stored in mIcon and applied
        // through the inherited applyStyle.
        val state = _state ?: return
        val iconRes = when (state) {
            CheckState.Uncheck -> {
                if (isEnabled) {
                    DrawableRes2.icon_uncheck
                } else {
                    DrawableRes2.icon_uncheck_disable
                }
            }
            CheckState.Check -> {
                if (isEnabled) {
                    DrawableRes2.icon_full_check
                } else {
                    DrawableRes2.icon_full_check_disable
                }
            }
            CheckState.HalfCheck -> {
                if (isEnabled) {
                    DrawableRes2.icon_half_check
                } else {
                    DrawableRes2.icon_half_check_disable
                }
            }
        }
        mIcon = ContextDrawables.getDrawable(context, iconRes)
        applyStyle()
    }

    fun setHalfChecked() {
        _state = CheckState.HalfCheck
    }

    /**
     * Refused outright, because a two-way flip cannot express the half-checked state.
     */
    override fun toggle() {
        throw UnsupportedOperationException("不支持toggle，请使用setChecked或setHalfChecked")
    }
}
