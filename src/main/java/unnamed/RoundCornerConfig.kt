/*
 * Reads the radii, the stroke width and up to fourteen color attributes once in the constructor,
 * then builds the background and the outline clip right away. Colors sit in two parallel arrays
 * indexed by each attribute's offset from view_solid_color, and hasColor tells an unset slot from
 * a color of 0. applyBackground builds a state list when any pressed, selected or disabled color
 * is set, and a single shape otherwise. The outline provider reads the radius fields each time the
 * outline is computed. refresh rebuilds both after fields or colors change.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.StyleableRes

/**
 * Round corners of a layout or image view (RoundCornerView attributes): builds the rounded background
 * (solid or gradient fill, stroke, pressed/selected/disabled states) and clips the view to its corners.
 */
class RoundCornerConfig(private val view: View, context: Context, attrs: AttributeSet?) {
    /**
     * A uniform radius. When it is above zero, shape applies it after the per-corner radii and the
     * clip uses it alone.
     */
    var cornerRadius = 0f
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomLeftRadius = 0f
    var bottomRightRadius = 0f
    /**
     * In pixels, and 1 px when view_stroke_width is absent.
     */
    var strokeWidth = 1
    /**
     * The slot is the attribute index minus RoundCornerView_view_solid_color. This holds only
     * while the fourteen color attributes are consecutive in the styleable, starting at that one.
     */
    private val colors = IntArray(14)
    /**
     * Lets an explicit color of 0 still count as set.
     */
    private val hasColor = BooleanArray(14)

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundCornerView, 0, 0)
        cornerRadius = a.getDimension(StyleableAttrs.RoundCornerView_view_radius, 0f)
        topLeftRadius = a.getDimension(StyleableAttrs.RoundCornerView_view_radius_top_left, 0f)
        topRightRadius = a.getDimension(StyleableAttrs.RoundCornerView_view_radius_top_right, 0f)
        bottomLeftRadius = a.getDimension(StyleableAttrs.RoundCornerView_view_radius_bottom_left, 0f)
        bottomRightRadius = a.getDimension(StyleableAttrs.RoundCornerView_view_radius_bottom_right, 0f)
        strokeWidth = a.getDimensionPixelSize(StyleableAttrs.RoundCornerView_view_stroke_width, strokeWidth)
        // Color attributes are indices 5..18 of the RoundCornerView table.
        for (i in 0 until 14) readColor(a, i + StyleableAttrs.RoundCornerView_view_solid_color, i)
        a.recycle()
        applyBackground()
        applyClip()
    }

    private fun readColor(a: TypedArray, @StyleableRes index: Int, slot: Int) {
        if (a.hasValue(index)) { colors[slot] = a.getColor(index, 0); hasColor[slot] = true }
    }

    private fun color(@StyleableRes index: Int): Int? =
        (index - StyleableAttrs.RoundCornerView_view_solid_color).let { if (hasColor[it]) colors[it] else null }

    /**
     * Eight values, an x and a y radius for each corner clockwise from top left, in the order
     * setCornerRadii and addRoundRect take them.
     */
    private fun radii() = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)

    private fun hasCornerRadii() = topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0

    private fun shape(fill: List<Int>, stroke: Int?): Drawable? {
        // Gives null when there is neither a fill nor a stroke.
        if (fill.isEmpty() && stroke == null) return null
        return GradientDrawable().apply {
            // One color fills solid and two or three make a left-to-right gradient. An empty list
            // leaves the shape unfilled, so only the stroke shows.
            if (fill.size == 1) setColor(fill[0]) else if (fill.size > 1) {
                setColors(fill.toIntArray()); orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            if (hasCornerRadii()) cornerRadii = radii()
            if (cornerRadius > 0f) this.cornerRadius = this@RoundCornerConfig.cornerRadius
            stroke?.let { setStroke(strokeWidth, it) }
        }
    }

    /** Fill color, in place of the view_solid_color attribute; takes effect on refresh. */
    fun setSolidColor(color: Int) {
        // Slot 0 is view_solid_color, which takes precedence over the gradient start color in
        // applyBackground.
        colors[0] = color
        hasColor[0] = true
    }

    /** Stroke color, in place of the view_stroke_color attribute; takes effect on refresh. */
    fun setStrokeColor(color: Int) {
        val slot = StyleableAttrs.RoundCornerView_view_stroke_color - StyleableAttrs.RoundCornerView_view_solid_color
        colors[slot] = color
        hasColor[slot] = true
    }

    /** Applies changed fields: rebuilds the background and the corner clip. */
    fun refresh() {
        applyBackground()
        applyClip()
        view.invalidateOutline()
    }

    /** Rebuilds the background from the current fields; without any color the view's own ColorDrawable color is rounded. */
    fun applyBackground() {
        // The solid color takes the place of the gradient start. For example, start and end set
        // give [start, end], a two-color gradient, and solid and end set give [solid, end].
        val fill = listOfNotNull(color(StyleableAttrs.RoundCornerView_view_solid_color) ?: color(StyleableAttrs.RoundCornerView_view_solid_gradient_start_color),
            color(StyleableAttrs.RoundCornerView_view_solid_gradient_center_color), color(StyleableAttrs.RoundCornerView_view_solid_gradient_end_color))
        val disabledFill = listOfNotNull(color(StyleableAttrs.RoundCornerView_view_solid_disable_color) ?: color(StyleableAttrs.RoundCornerView_view_solid_disable_gradient_start_color),
            color(StyleableAttrs.RoundCornerView_view_solid_disable_gradient_center_color), color(StyleableAttrs.RoundCornerView_view_solid_disable_gradient_end_color))
        val pressed = color(StyleableAttrs.RoundCornerView_view_solid_pressed_color)
        val selected = color(StyleableAttrs.RoundCornerView_view_solid_selected_color)
        val strokePressed = color(StyleableAttrs.RoundCornerView_view_stroke_pressed_color)
        val strokeSelected = color(StyleableAttrs.RoundCornerView_view_stroke_selected_color)
        val strokeDisabled = color(StyleableAttrs.RoundCornerView_view_stroke_disable_color)
        val stroke = color(StyleableAttrs.RoundCornerView_view_stroke_color)
        // Any state color switches to a state list. For example, setting only
        // view_solid_pressed_color gives a pressed shape plus the default shape. A state with only
        // a stroke color gets an unfilled shape.
        val background = if (listOfNotNull(pressed, selected, strokePressed, strokeSelected, strokeDisabled).isNotEmpty() || disabledFill.isNotEmpty()) {
            StateListDrawableBuilder().apply {
                setPressedDrawable(shape(listOfNotNull(pressed), strokePressed))
                setSelectedDrawable(shape(listOfNotNull(selected), strokeSelected))
                setDisabledDrawable(shape(disabledFill, strokeDisabled))
                setDefaultDrawable(shape(fill, stroke))
            }.createStateListDrawable()
        } else {
            // Without a fill attribute, the view's current ColorDrawable color is reused. Any
            // other background gives no fill, so the result is a stroke-only shape or null.
            shape(fill.ifEmpty { listOfNotNull((view.background as? ColorDrawable)?.color) }, stroke)
        }
        // A null result leaves the current background in place.
        background?.let { view.background = it }
    }

    /** Clips the view and its children to the rounded corners; per-corner radii clip as a path where the platform allows it. */
    fun applyClip() {
        // Without any radius nothing is set, and clipToOutline from an earlier call stays as it
        // was.
        if (cornerRadius <= 0f && !hasCornerRadii()) return
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Per-corner radii apply only while the uniform radius is zero, because
                // setRoundRect takes a single radius.
                if (hasCornerRadii() && cornerRadius <= 0f) {
                    outline.setConvexPath(Path().apply {
                        addRoundRect(RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()), radii(), Path.Direction.CW)
                    })
                } else {
                    outline.setRoundRect(0, 0, v.width, v.height, cornerRadius)
                }
            }
        }
    }
}
