/*
 * Loads images into views, downloads them as files and shows toasts through Glide, turning Glide's
 * request listener results into plain failure and success lambdas. downloadFile and
 * loadImageWithCallbacks keep the fetched source data in Glide's disk cache and attach one of the
 * two nested listener classes. The boolean each listener returns decides whether Glide still hands
 * the result or the failure on to its target. loadImage is the bare path, with no callbacks and
 * Glide's default caching.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import kotlin.Unit

/**
 * Implements ImagePreviewLoader with Glide; every request is bound to the lifecycle of the view or
 * context passed in.
 */
class GlideImageLoader : ImagePreviewLoader {

    override fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * No listener is attached, so a failure is not reported back to the caller.
     */
    override fun loadImage(uri: Uri, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    /**
     * downloadOnly yields a file in the disk cache rather than a decoded image, and submit starts
     * the request without any view.
     */
    override fun downloadFile(context: Context, uri: Uri, onFailed: () -> Unit, onSuccess: (File) -> Unit) {
        Glide.with(context).downloadOnly().load(uri).diskCacheStrategy(DiskCacheStrategy.DATA)
            .addListener(FileLoadCallbacks(onFailed, onSuccess)).submit()
    }

    override fun loadImageWithCallbacks(
        uri: Uri, imageView: ImageView,
        useOriginalSize: Boolean, onFailed: () -> Unit, onSuccess: () -> Unit
    ) {
        // Int.MIN_VALUE asks for the image at its original size
        Glide.with(imageView).load(uri).let { if (useOriginalSize) it.override(Int.MIN_VALUE) else it }
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .addListener(DrawableLoadCallbacks(onFailed, onSuccess)).into(imageView)
    }

    /**
     * Calls onFailed when loading fails and onSuccess when the drawable is ready.
     */
    internal class DrawableLoadCallbacks(val onFailed: () -> Unit, val onSuccess: () -> Unit) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            onFailed.invoke()
            // Returning true marks the failure as handled, so the ImageView target does not show
            // an error drawable.
            return true
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?,
            target: Target<Drawable>?, dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess()
            // Returning false lets Glide go on to set the drawable into the ImageView.
            return false
        }
    }

    internal class FileLoadCallbacks(val onFailed: () -> Unit, val onSuccess: (File) -> Unit) : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<File>?, isFirstResource: Boolean
        ): Boolean {
            onFailed.invoke()
            // Returning false lets the failure reach the download target as well.
            return false
        }

        override fun onResourceReady(
            resource: File?, model: Any?,
            target: Target<File>?, dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // the resource is passed on as delivered, without a null check
            @Suppress("UNCHECKED_CAST")
            (onSuccess as (File?) -> Unit)(resource)
            // Returning true stops Glide from passing the file on to the target.
            return true
        }

    }

}
