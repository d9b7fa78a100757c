/*
 * Draws a SwitchCompat whose pill-shaped track and round thumb are rebuilt from code on every
 * measure pass, sized to the measured box minus padding. The constructor reads the checked,
 * unchecked and thumb colors from the MetisSwitch styleable. onMeasure then resolves a width and
 * height, from the exact spec or a 44x24 dp default, and applySize turns them into a state-list
 * track and an oval thumb before SwitchCompat measures itself.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import unnamed.AppCompatAttrResources
import unnamed.AttrResources
import unnamed.DimenUtils
import unnamed.StyleableResources

class MetisSwitch : SwitchCompat {

    /**
     * Fallback size for any spec that is not EXACTLY; it is computed on first use because it needs
     * the view's context.
     */
    private val defaultWidth: Int by lazy {
        DimenUtils.dpToPx(44, context)
    }
    private val defaultHeight: Int by lazy {
        DimenUtils.dpToPx(24, context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrResources.MetisSwitchStyle)
            : super(context, attrs, AppCompatAttrResources.switchStyle) {
        // Colors are looked up through defStyleAttr, and each getter falls back to the field's
        // current value when the attribute is absent.
        val ta = context.obtainStyledAttributes(
            attrs, StyleableResources.MetisSwitch,
            defStyleAttr, 0
        )
        checkedColor = ta.getColor(StyleableResources.MetisSwitch_view_checked_color, checkedColor)
        uncheckedColor = ta.getColor(StyleableResources.MetisSwitch_view_unchecked_color, uncheckedColor)
        cursorColor = ta.getColorStateList(StyleableResources.MetisSwitch_view_cursor_color) ?: cursorColor
        ta.recycle()
    }

    /**
     * Property initializers run before the constructor body, so these are the fallbacks when no
     * color attribute is set: 0 is fully transparent, and the thumb is white.
     */
    private var checkedColor: Int = 0
    private var uncheckedColor: Int = 0
    private var cursorColor: ColorStateList = ColorStateList.valueOf(Color.WHITE)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run before super.onMeasure so that SwitchCompat measures with the new minimum width
        // and drawables.
        measureSwitch(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun measureSwitch(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSpecSize(widthMeasureSpec, defaultWidth)
        val height = resolveSpecSize(heightMeasureSpec, defaultHeight)
        applySize(width, height)
    }

    private fun resolveSpecSize(measureSpec: Int, defaultSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        // AT_MOST and UNSPECIFIED both fall to the default, so wrap_content and a bounded parent
        // give the same size.
        if (mode == MeasureSpec.EXACTLY) {
            return MeasureSpec.getSize(measureSpec)
        }
        return defaultSize
    }

    private fun applySize(width: Int, height: Int) {
        // The drawables cover the content box only: a 48 px tall view with 4 px top and bottom
        // padding gets a 40 px track and thumb.
        val finalHeight = height - paddingTop - paddingBottom
        val finalWidth = width - paddingStart - paddingEnd

        setSwitchMinWidth(finalWidth)
        setEnforceSwitchWidth(false)

        // A sixth of the height, halved, with integer division: 48 px gives 48 / 6 = 8, then 4 px
        // of transparent ring around the thumb, and heights under 12 px give 0.
        val borderWidth = (finalHeight / 6) / 2
        val drawable = StateListDrawable().apply {
            val trackChecked = intArrayOf(
                android.R.attr.state_checked
            )
            addState(
                trackChecked, GradientDrawable().apply {
                    setColor(ColorStateList.valueOf(checkedColor))
                    // A radius of half the height turns both ends of the track into full
                    // semicircles.
                    val radius = (finalHeight / 2).toFloat()
                    cornerRadius = radius
                    setSize(finalWidth, finalHeight)
                }
            )
            val trackUnchecked = intArrayOf(
                -android.R.attr.state_checked
            )
            addState(
                trackUnchecked, GradientDrawable().apply {
                    setColor(ColorStateList.valueOf(uncheckedColor))
                    val radius = (finalHeight / 2).toFloat()
                    cornerRadius = radius
                    setSize(finalWidth, finalHeight)
                }
            )
        }

        setTrackDrawable(drawable)

        val thumbDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(cursorColor)
            setSize(finalHeight, finalHeight)
            setStroke(borderWidth, Color.TRANSPARENT)
        }
        setThumbDrawable(thumbDrawable)

        refreshDrawableState()
    }
}
