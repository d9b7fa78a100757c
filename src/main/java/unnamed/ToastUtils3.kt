/*
 * Forwards every toast to ToastUtils and adds density conversions that round to the nearest
 * integer.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Toasts through [ToastUtils], plus the dp/px conversions its callers use. */
object ToastUtils3 {
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, tv: CharSequence?, @DrawableRes statusIcon: Int? = null) = ToastUtils.show(context, tv, statusIcon)

    @JvmStatic
    fun show(context: Context, @StringRes res: Int) = ToastUtils.showRes(context, res)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, text: CharSequence?, @DrawableRes iconDrawableId: Int? = null) = ToastUtils.show(context, text, iconDrawableId)

    @JvmStatic
    fun showToast(context: Context, @StringRes res: Int) = ToastUtils.showRes(context, res)

    /**
     * Adding 0.5 before truncating rounds positive results, e.g. 10 dp at density 2.625 gives
     * 26.25 + 0.5, so 26 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    /**
     * E.g. 100 px at density 3 gives 33.33 + 0.5, so 33 dp.
     */
    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
