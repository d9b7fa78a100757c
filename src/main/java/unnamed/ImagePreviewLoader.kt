/*
 * Puts the preview's platform work behind four calls so the preview code never loads, downloads or
 * toasts by itself. The two methods that take lambdas report their outcome through those callbacks
 * rather than through a return value.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import java.io.File
import kotlin.Unit

/** How the image preview loads, downloads and reports: images into views, originals into files, short toasts. */
interface ImagePreviewLoader {
    fun showToast(context: Context, msg: String)

    /**
     * Loads with no callback, for places that do not need to know whether the load worked.
     */
    fun loadImage(uri: Uri, imageView: ImageView)

    /** Fetches the image to a local file: onSuccess gets the file, onFailed runs if it cannot. */
    fun downloadFile(context: Context, uri: Uri, onFailed: () -> Unit, onSuccess: (File) -> Unit)

    /** Loads into the view (at the image's own size when useOriginalSize), then onSuccess or onFailed. */
    fun loadImageWithCallbacks(uri: Uri, imageView: ImageView, useOriginalSize: Boolean, onFailed: () -> Unit, onSuccess: () -> Unit)
}
