/*
 * Adapts the web bridge's image interface to ImageHelper: each method forwards at once, casting
 * the activity to FragmentActivity where ImageHelper needs one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import java.io.File

/** The bridge's image commands (load, upload, pick, preview) over ImageHelper. */
class AppImageDelegate(private val context: Context) : ImageBridge {

    override fun loadBitmap(activity: Activity, url: String, success: (Bitmap) -> Unit, fail: () -> Unit) {
        // Throws ClassCastException unless the activity is a FragmentActivity; uploadImage has the
        // same requirement.
        ImageHelper.loadBitmap(activity as FragmentActivity, url, success, fail)
    }

    /** Uploads to the image server, with the loading dialog shown meanwhile. */
    override fun uploadImage(
        token: String,
        activity: Activity,
        file: File,
        needNewEdu: Boolean,
        success: (ImageMeta) -> Unit,
        fail: (Exception) -> Unit
    ) {
        // Sends the file to ImageHelper's image base URL through downloadImage; success receives
        // the resulting ImageMeta and fail the exception.
        ImageHelper.downloadImage(ImageHelper.getImageBaseUrl(), activity as FragmentActivity, file, true, success, fail)
    }

    /** Opens the image picker for up to [defaultWidth] images, answered under request code [defaultHeight]. */
    override fun resizeImage(activity: Activity, defaultWidth: Int, defaultHeight: Int) {
        ImageHelper.openImageSelector(activity, defaultWidth, defaultHeight)
    }

    /** Opens the image picker for one image. */
    override fun startPicker(activity: Activity, reqCode: Int) {
        // The same picker as resizeImage, limited to one image and answered under reqCode.
        ImageHelper.openImageSelector(activity, 1, reqCode)
    }

    override fun previewImage(activity: Activity, previewImageBean: PreviewImageBean) {
        ImageHelper.previewImage(activity, previewImageBean)
    }

    /**
     * Uses the context the delegate was built with, not the calling activity.
     */
    override fun getCachePath(): String = BitmapDiskCache.getCacheDirectory(context).absolutePath

    /**
     * A null intent or no selection gives null; of several selected images, only the first path is
     * returned.
     */
    override fun getImagePath(data: Intent?): String? = data?.let { ImageHelper.getSelectedImagePaths(it)?.firstOrNull() }

    override fun getImagePaths(data: Intent): Array<String>? = ImageHelper.getSelectedImagePaths(data)
}
