/*
 * A FrameLayout clipped to a rounded rectangle with one radius for all corners. The radius comes
 * from an XML attribute in init. Each assignment to radius installs a new outline provider and
 * turns on clipping.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import unnamed.StyleableAttrs

class RoundCornerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var radius: Float = 0f
        set(value) {
            field = value
            applyOutline()
        }


    init {
        val typedArray = context.obtainStyledAttributes(attrs,StyleableAttrs.RoundCornerLayout,0,0)
        // The initializer 0f sets the backing field without calling the setter, so this assignment
        // is what first installs the outline.
        radius = typedArray.getDimension(StyleableAttrs.RoundCornerLayout_view_radius, 0f)
        typedArray.recycle()
    }



    fun applyOutline() {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline ?: return
                // Width and height are read when the outline is requested, so the shape follows
                // size changes.
                outline.setRoundRect(0,0,width,height,radius)
            }
        }
    }

}
