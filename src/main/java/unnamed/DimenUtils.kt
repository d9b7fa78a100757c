/*
 * Converts dp to px by multiplying by the screen density, and builds small views, drawables and
 * listeners. The Int overloads, including the top-level functions at the end, all round half up
 * through dpToPx, while dpF, dimen and the Float extension keep the fraction. The view helpers
 * take px values, so callers convert dp first.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.Outline
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import kotlin.Unit

/** dp/px conversion, small view-dimension helpers and the small views built in code from dp values. */
object DimenUtils {

    /**
     * No rounding: 10 dp at density 2.75 gives 27.5f.
     */
    @JvmStatic
    fun dpToPxF(dp: Number, context: Context): Float = dp.toFloat() * context.resources.displayMetrics.density

    /**
     * Adding 0.5 before truncating rounds half up, so 27.5 becomes 28. Negative dp is truncated
     * toward zero after the shift, so -10 dp at density 2.75 gives -27.
     */
    @JvmStatic
    fun dpToPx(dp: Number, context: Context): Int = (dpToPxF(dp, context) + 0.5f).toInt()

    /** With the screen [density] already known (for example from ActivityUtils.getDensity). */
    @JvmStatic
    fun dpToPx(dp: Number, density: Float): Int = (dp.toFloat() * density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Number, context: Context): Int = dpToPx(dp, context)

    /** dp to pixels with the system display metrics, for callers without a context. */
    @JvmStatic
    fun dp(dp: Number): Int = dpToPx(dp, Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dp2px(dp: Number, context: Context): Int = dpToPx(dp, context)

    @JvmStatic
    fun toPx(dp: Number, context: Context): Int = dpToPx(dp, context)

    @JvmStatic
    fun dpF(dp: Number, context: Context): Float = dpToPxF(dp, context)

    @JvmStatic
    fun dimen(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Reverse conversion with the same half-up step: 28 px at density 2.75 is about 10.18, and
     * adding 0.5 then truncating gives 10.
     */
    @JvmStatic
    fun pxToDp(px: Number, context: Context): Int = (px.toFloat() / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun setHorizontalPadding(view: View, padding: Int) = view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)

    @JvmStatic
    fun setVerticalPadding(view: View, padding: Int) = view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)

    /** Moves [view] down by [offset] px through its top margin. */
    @JvmStatic
    fun setYOffset(view: View, offset: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = offset
    }

    /** Clips [view] to its bounds with corners of [radius] px. */
    @JvmStatic
    fun clipRoundCorner(view: View, radius: Int) {
        // The outline is read from the view's current width and height each time it is requested,
        // so the clip follows later resizes.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
        }
        // Without clipToOutline the outline only shapes shadows; with it, drawing is cut to the
        // rounded rectangle.
        view.clipToOutline = true
    }

    @JvmStatic
    fun createTextView(context: Context, text: CharSequence, sizeSp: Float, color: Int): TextView =
        TextView(context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setTextColor(color)
        }

    @JvmStatic
    fun createRoundRectDrawable(color: Int, radiusPx: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radiusPx.toFloat()
        }

    /** Click listener that ignores clicks following the previous one within 500 ms. */
    @JvmStatic
    fun onDebouncedClick(view: View, action: (View) -> Unit) {
        // Each call keeps its own last time, so every view debounces separately, and starting at 0
        // lets the first click through.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Clicks at 1000, 1300 and 1600 ms run the action at 1000 and 1600; the dropped click
            // at 1300 does not reset the window.
            if (now - last >= 500) { last = now; action(it) }
        }
    }
}

/** [this] dp in px for [context]. */
fun Int.dp(context: Context): Int = DimenUtils.dpToPx(this, context)

fun Float.dp(context: Context): Float = DimenUtils.dpToPxF(this, context)

/** [value] dp in px for this context. */
@JvmName("contextDp")
fun Context.dp(value: Int): Int = DimenUtils.dpToPx(value, this)

/**
 * Context.dp above compiles to a static dp(Context, int), which is the same JVM signature as this
 * function, so both need distinct JvmNames.
 */
@JvmName("dpOf")
fun dp(context: Context, value: Int): Int = DimenUtils.dpToPx(value, context)

/**
 * Renamed for the same reason: Int.dp compiles to a static dp(int, Context).
 */
@JvmName("dpWith")
fun dp(value: Int, context: Context): Int = DimenUtils.dpToPx(value, context)
