/*
 * Tag chip that tracks its own checked flag and swaps background drawable and text color to match.
 * A click flips the flag and reports it to onCheckedChangedListener. updateChecked and the attach
 * pass apply the state without notifying unless told otherwise.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.bramenia.android.metis.data.common.IdName
import unnamed.AlphaLevel
import unnamed.ColorBlendUtils
import unnamed.DimenUtils

/**
 * 可选中的标签view
 */
class CheckableTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both drawables use a 6dp corner radius and can be replaced, but a new one only shows on the
     * next applyState call.
     */
    var checkedDrawable: Drawable = GradientDrawable().apply {
        setColor(ColorStateList.valueOf(Color.parseColor("#1A3D94FF")))
        cornerRadius = DimenUtils.dpToPxF(6, context)
    }
    var unCheckedDrawable: Drawable? = GradientDrawable().apply {
        setColor(ColorStateList.valueOf(ColorBlendUtils.withAlpha(Color.WHITE, AlphaLevel._70.alpha)))
        cornerRadius = DimenUtils.dpToPxF(6, context)
    }
    var normalTextColor: Int = 0xe5000000.toInt()

    @ColorInt
    var checkedTextColor: Int = Color.WHITE

    private var checked = false

    /**
     * Setting data also shows its name as the label, or clears the text when data is null.
     */
    var data: IdName? = null
        set(value) {
            field = value
            text = value?.name
        }

    var onCheckedChangedListener: OnCheckedChangedListener? = null


    init {
        applyState()
        gravity = Gravity.CENTER
        // Clicks are the path that notifies: the flag flips, then the listener receives the new
        // value.
        ClickListenerHelper.setSafeClickListener(this) {
            checked = !checked
            applyState(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies silently, so drawables or colors assigned after construction show once the
        // view is attached.
        applyState(true)
    }


    /**
     * Silent by default, so changes made from code do not reach the listener unless silent is
     * false.
     */
    fun updateChecked(checked: Boolean, silent: Boolean = true) {
        this.checked = checked
        applyState(silent)
    }

    fun applyState(silent: Boolean = true) {
        background = if (checked) {
            checkedDrawable
        } else {
            unCheckedDrawable
        }
        setTextColor(
            if (checked) {
                checkedTextColor
            } else {
                normalTextColor
            }.let { ColorStateList.valueOf(it) }
        )
        if (!silent) {
            onCheckedChangedListener?.onCheckedChanged(this, data, checked)
        }
    }

}
