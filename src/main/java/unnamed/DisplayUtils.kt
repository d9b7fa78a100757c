/*
 * Holds two dp-to-px paths and a toast helper. dpToPx rounds using the context's resource metrics,
 * while dipToPx and convertDipToPx truncate using metrics from the default display, so their
 * results can differ by one pixel.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast

object DisplayUtils {

    /** [dp] density-independent pixels in pixels of this screen, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    )

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        // Short duration; Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun dipToPx(context: Context, dip: Int): Int {
        // 5 dp at density 2.75 is 13.75, so this path gives 13 while dpToPx gives 14.
        return convertDipToPx(context, dip.toFloat())
    }

    /**
     * 将dip或dp转换为px
     */
    fun convertDipToPx(context: Context, dipValue: Float): Int {
        // Fractions are truncated by toInt, not rounded: 1.5dp at density 3.0 gives 4 from 4.5.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            getDisplayMetrics(context)
        ).toInt()
    }

    fun getDisplayMetrics(context: Context):DisplayMetrics {
        // A new object on every call, filled by getMetrics, so callers may change it freely.
        var displayMetrics:DisplayMetrics = DisplayMetrics()
        // Metrics come from the default display of the application-level window manager, whatever
        // context is passed in.
        getWindowManager(context).defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics;
    }

    private fun getWindowManager(context: Context):WindowManager{
        // The application context is used so the service lookup is not tied to an activity.
        return context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
