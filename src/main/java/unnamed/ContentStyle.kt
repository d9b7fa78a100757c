/*
 * Describes how a toast view is built and styled. Only createToastView has to be implemented. By
 * default there is no icon and no tint, full opacity, centered gravity, no vertical padding, and a
 * 10dp corner radius.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import androidx.annotation.DrawableRes

interface ContentStyle {

    fun createToastView(context: Context): ToastConfig

    @DrawableRes
    fun getIconRes(context: Context): Int? = null

    fun getAlpha(context: Context): Float = 1f

    fun getGravity(context: Context): Int = Gravity.CENTER

    fun getPaddingTop(context: Context): Int = 0

    fun getPaddingBottom(context: Context): Int = 0

    /**
     * Converted to pixels with the given context on every call.
     */
    fun getCornerRadius(context: Context): Int = DimenUtils.dpToPx(10, context)

    fun getTintColor(context: Context): Int? = null
}
