/*
 * Renders a view into a bitmap, either a given rectangle or the whole view. For a scroll view the
 * height is its children's summed heights, so content past the visible area is drawn too. The
 * callback receives the canvas after drawing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

object ScreenCapture {

    @JvmOverloads
    fun captureRegion(
        view: View,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        afterCapture: (Canvas) -> Any
    ): Bitmap {
        // ARGB_4444 uses 2 bytes per pixel; e.g. 1080×2000 takes 4,320,000 bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        // Shifting by (-x, -y) puts view point (x, y) at the bitmap's origin.
        canvas.translate(-x.toFloat(), -y.toFloat())
        view.draw(canvas)
        afterCapture(canvas)
        return bitmap
    }

    @JvmOverloads
    fun captureFullView(
        view: View,
        afterCapture: (Canvas) -> Any = {}
    ): Bitmap {
        return captureRegion(
            view,
            0,
            0,
            view.width,
            getViewContentHeight(view),
            afterCapture
        )
    }

    fun getViewContentHeight(view: View): Int {
        val viewHeight = view.height
        if (view is ScrollView || view is NestedScrollView) {
            val vg = view as ViewGroup
            val count = vg.childCount
            // A scroll view with no children sums to 0, and createBitmap rejects a zero height.
            return (0 until count).fold(0) { acc, i ->
                acc + vg.getChildAt(i).height
            }
        } else {
            return viewHeight
        }
    }
}
