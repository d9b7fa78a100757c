/*
 * An image view that can keep a fixed aspect ratio while measuring and clips itself to a rounded
 * rectangle outline. The constructor reads the aspect, radius and clip flag from XML attributes,
 * then installs ClipOutlineProvider and turns on outline clipping. onMeasure measures once
 * normally, then again with the specs from AspectRatio.measureSpecs when a ratio is set. With clip
 * on, the translation setters invalidate the outline so the provider rebuilds it from the current
 * translation.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import unnamed.StyleableAttrs
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class RoundCornerAndAspectImageView : AppCompatImageView {

    /**
     * These are plain vars, so changing them after construction neither requests a layout nor
     * invalidates the outline by itself.
     */
    var ratio: AspectRatio? = null
    var radius: Float = 0f
    var clip = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        if (attributeSet != null) {
            with(context) {
                val array = obtainStyledAttributes(attributeSet, StyleableAttrs.MetisUtilRoundCornerAndAspectImageView, 0, 0)
                val aspect = array.getFloat(StyleableAttrs.MetisUtilRoundCornerAndAspectImageView_view_aspect, 0f)
                // An aspect of 0, which is the default when the attribute is absent, leaves ratio
                // null, so measuring stays unchanged.
                if (aspect != 0f) {
                    ratio = AspectRatio.create(aspect * 1.0, true)
                }
                radius = array.getDimensionPixelSize(StyleableAttrs.MetisUtilRoundCornerAndAspectImageView_view_radius, 0).toFloat()
                clip = array.getBoolean(StyleableAttrs.MetisUtilRoundCornerAndAspectImageView_view_clip, false)
                array.recycle()
            }
        }
        // The provider reads radius and clip on each outline request, so the radius from the
        // attributes is already set when it first runs.
        outlineProvider = ClipOutlineProvider()
        clipToOutline = true
    }

    /**
     * The first pass runs in every case; the second pass replaces its measured size only when a
     * ratio exists.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure again with the specs adjusted to the aspect ratio
        ratio?.let {
            val (widthSpec, heightSpec) = it.measureSpecs(this)
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        // A translation change alone does not rebuild the outline, so without this the clip would
        // keep the old offsets.
        if (clip) {
            invalidateOutline()
        }
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        if (clip) {
            invalidateOutline()
        }
    }

    // When clipping, the outline is shrunk by the translation so the moved part is cut off
    inner class ClipOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Example with width 100: translationX -20 gives left 20 and right 100, while
            // translationX 30 gives left 0 and right 70, so the visible area stays inside the
            // untranslated bounds.
            outline.setRoundRect(
                    if (clip) abs(min(view.translationX.toInt(), 0)) else 0,
                    if (clip) abs(min(view.translationY.toInt(), 0)) else 0,
                    view.width - (if (clip) max(view.translationX.toInt(), 0) else 0),
                    view.height - (if (clip) max(view.translationY.toInt(), 0) else 0),
                    radius)
        }
    }
}
