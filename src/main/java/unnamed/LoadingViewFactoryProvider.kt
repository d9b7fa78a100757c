/*
 * Supplies one loading-dialog view factory for the process. Each create call inflates the dialog
 * layout with no parent and bundles it with its message text, its image view and the loading
 * drawable.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The loading dialog's view: its root, the message text, and the image view with the image it shows. */
class LoadingViewBundle(val rootView: View, val messageView: TextView, val imageView: ImageView, val imageUrl: Int)

fun interface LoadingViewFactory {
    fun create(activity: Activity): LoadingViewBundle
}

/** Makes the loading dialogs' view from the loading-dialog layout. */
object LoadingViewFactoryProvider {
    private val factory = LoadingViewFactory { activity ->
        val root = LayoutInflater.from(activity).inflate(R.layout.conanlive_view_loading_dialog, null)
        // The value stored as imageUrl is a drawable resource id.
        LoadingViewBundle(root, root.findViewById(R.id.live_tv_dialog_msg), root.findViewById(R.id.live_image), R.drawable.drawable_state_loading)
    }

    fun getFactory(): LoadingViewFactory = factory
}
