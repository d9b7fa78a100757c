package unnamed

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Supplies the content of the loading dialog (LoadingDialogFragment). */
object LoadingViewFactoryProvider {

    /** The views of one loading dialog: [imageView] shows the drawable [imageUrl], [messageView] the message. */
    class LoadingView(val rootView: View, val imageView: ImageView, val messageView: TextView, val imageUrl: Int)

    fun interface LoadingViewFactory {
        fun create(activity: Activity): LoadingView
    }

    /** A centred dark rounded box with the loading image above the message. */
    private val defaultFactory = LoadingViewFactory { activity ->
        val image = ImageView(activity)
        val message = TextView(activity).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = DimenUtils.dpToPx(16, activity)
            setPadding(padding, padding, padding, padding)
            background = DimenUtils.createRoundRectDrawable(0xCC000000.toInt(), DimenUtils.dpToPx(8, activity))
            val size = DimenUtils.dpToPx(40, activity)
            addView(image, LinearLayout.LayoutParams(size, size))
            addView(message, LinearLayout.LayoutParams(-2, -2).apply { topMargin = DimenUtils.dpToPx(8, activity) })
        }
        val root = FrameLayout(activity).apply {
            addView(box, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        LoadingView(root, image, message, R.drawable.drawable_state_loading)
    }

    fun getFactory(): LoadingViewFactory = defaultFactory
}
