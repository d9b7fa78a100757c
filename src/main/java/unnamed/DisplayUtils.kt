package unnamed

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

object DisplayUtils {

    /** [dp] density-independent pixels in pixels of this screen, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    )

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
