/*
 * Draws a filled rounded rectangle with a drop shadow behind a ViewGroup. initAttributes must run
 * first. It switches the view to a software layer, reads colors, radii and offsets from
 * CustomShadowLayout attributes, and sets up the paint with the fill color and shadow layer.
 * drawShadow then builds a rounded path inset by shadowRadius from each edge and fills it with
 * that paint. The inset leaves room around the shape for the shadow.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class ShadowLayoutDelegate(
    private val viewGroup: ViewGroup
) {

    /**
     * Default fill color, kept when the attribute is absent or attrs is null.
     */
    private var solidColor = 0xffff0000.toInt()
    private var shadowColor = 0
    private var shadowRadius = 0f
    private var blurRadius = 0f
    private var xOffset = 0f
    private var yOffset = 0f
    private var radius = 0f
    /**
     * The per-corner radii default to 0. In drawShadow, 0 or less means "use radius", so one
     * corner cannot be squared off while radius is nonzero.
     */
    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomLeft = 0f
    private var radiusBottomRight = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The shadow layer set on the paint below is drawn through this software layer.
        viewGroup.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            // The TypedArray is recycled at the end of this block; with null attrs every field
            // keeps its default.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomShadowLayout, 0, 0);
            solidColor = ta.getColor(
                R.styleable.CustomShadowLayout_view_solid_color,
                solidColor
            )
            shadowColor = ta.getColor(
                R.styleable.CustomShadowLayout_view_shadow_color,
                shadowColor
            )
            shadowRadius = ta.getDimension(
                R.styleable.CustomShadowLayout_view_shadowRadius,
                shadowRadius
            )
            blurRadius = ta.getDimension(
                R.styleable.CustomShadowLayout_view_blurRadius,
                blurRadius
            )
            radius = ta.getDimension(
                R.styleable.CustomShadowLayout_view_radius,
                radius
            )
            xOffset = ta.getDimension(
                R.styleable.CustomShadowLayout_view_xOffset,
                xOffset
            )
            yOffset = ta.getDimension(
                R.styleable.CustomShadowLayout_view_yOffset,
                yOffset
            )
            radiusTopLeft =
                ta.getDimension(R.styleable.CustomShadowLayout_view_radius_top_left, 0f)
            radiusTopRight =
                ta.getDimension(R.styleable.CustomShadowLayout_view_radius_top_right, 0f)
            radiusBottomLeft =
                ta.getDimension(R.styleable.CustomShadowLayout_view_radius_bottom_left, 0f)
            radiusBottomRight =
                ta.getDimension(R.styleable.CustomShadowLayout_view_radius_bottom_right, 0f)
            ta.recycle();
        }
        paint.style = Paint.Style.FILL
        paint.color = solidColor
        // With the default shadowColor of 0 the shadow is fully transparent, so only the fill
        // shows.
        paint.setShadowLayer(blurRadius, xOffset, yOffset, shadowColor)
    }

    /**
     * Rebuilds the path from the view's current size on every call, so it follows size changes.
     */
    fun drawShadow(canvas: Canvas) {
        path.reset()
        // Example: a 200x100 view with shadowRadius 10 gives the rect (10,10)-(190,90).
        rect.set(
            shadowRadius, shadowRadius,
            (viewGroup.width - shadowRadius), (viewGroup.height - shadowRadius)
        )
        // Radii go as x/y pairs clockwise from top-left; for example, radius 8 with radiusTopLeft
        // 12 gives 12,12,8,8,8,8,8,8.
        path.addRoundRect(
            rect, floatArrayOf(
                if (radiusTopLeft > 0f) radiusTopLeft else radius,
                if (radiusTopLeft > 0f) radiusTopLeft else radius,

                if (radiusTopRight > 0f) radiusTopRight else radius,
                if (radiusTopRight > 0f) radiusTopRight else radius,

                if (radiusBottomRight > 0f) radiusBottomRight else radius,
                if (radiusBottomRight > 0f) radiusBottomRight else radius,

                if (radiusBottomLeft > 0f) radiusBottomLeft else radius,
                if (radiusBottomLeft > 0f) radiusBottomLeft else radius
            ), Path.Direction.CW
        )
        canvas.drawPath(path, paint)
    }

}
