package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView

/** dp conversion and a few views built in code. */
object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int =
        (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

    /** [dp] in pixels of the system display, for code without a context at hand. */
    @JvmStatic
    fun dp(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** A TextView showing [text] at [textSizeSp] sp in [textColor]. */
    @JvmStatic
    fun createTextView(context: Context, text: CharSequence, textSizeSp: Float, textColor: Int): TextView =
        TextView(context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            setTextColor(textColor)
        }

    /** A solid [color] rectangle with corners of [radius] px. */
    @JvmStatic
    fun createRoundRectDrawable(color: Int, radius: Int): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = radius.toFloat()
    }
}
