/*
 * Draws a rounded gradient background for a plain view, configured entirely from XML attributes at
 * construction. Up to three colors are read, unset or zero colors are dropped, and the drawable's
 * corner radius and direction come from the same attribute set.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import unnamed.StyleableResources

class GradientMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableResources.GradientMaskView)
        val radius = array.getDimensionPixelSize(StyleableResources.GradientMaskView_view_radius, 0)
        val orientation = array.getInt(StyleableResources.GradientMaskView_view_orientation, 0)
        // Zero counts as unset, so fully transparent black cannot be used as a stop. The gradient
        // needs at least two colors: with start and end set and mid unset it runs start to end,
        // while a single color leaves the colors null.
        val colors = listOf(
            array.getColor(StyleableResources.GradientMaskView_view_gradient_start_color, 0),
            array.getColor(StyleableResources.GradientMaskView_view_gradient_mid_color, 0),
            array.getColor(StyleableResources.GradientMaskView_view_gradient_end_color, 0)
        ).filter { it != 0 }
            .let { if (it.size > 1) it.toIntArray() else null }


        val drawable = GradientDrawable()
        drawable.cornerRadius = radius.toFloat()
        drawable.colors = colors
        // Orientation value 1 gives top-to-bottom; 0 and every other value give left-to-right.
        drawable.orientation = when (orientation) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            1 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        background = drawable
        array.recycle()
    }

}
