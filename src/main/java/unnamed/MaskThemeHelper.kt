/*
 * Lays a solid-color cover view over a frame or relative layout and finds it again by a fixed id,
 * so repeated calls reuse one cover. Any other view type, or null, is ignored.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.bramenia.android.metislive.teacher.R

object MaskThemeHelper {
    /**
     * A color int of 0 counts as no mask.
     */
    fun isValidMaskColor(@ColorInt color: Int): Boolean = color != 0

    fun applyMaskToView(target: View?, @ColorInt color: Int) {
        if (target is FrameLayout || target is RelativeLayout) {
            val vg = target as ViewGroup
            val targetView = vg.findViewById<View>(R.id.METIS_MASK_THEME_COVER)

            // A color that is not valid removes any existing cover instead of drawing one.
            if (!isValidMaskColor(color)) {
                if (targetView != null) {
                    vg.removeView(targetView)
                }
                return
            }

            // An existing cover is reused; its background is set to the requested color each time.
            val coveredView = targetView ?: View(vg.context).also {
                vg.addView(it)
                it.id = R.id.METIS_MASK_THEME_COVER
            }
            coveredView.setBackgroundColor(color)
            // Raises the cover above the siblings present at the time of this call.
            coveredView.bringToFront()
        }
    }

    fun applyMaskToActivity(activity: Activity?, @ColorInt color: Int) {
        applyMaskToView(activity?.window?.decorView?.findViewById(android.R.id.content), color)
    }
}
