/*
 * Loads a URL into an ImageView as a center-cropped bitmap through Glide, with defaultResId shown
 * while loading.
 */
package unnamed

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideImageLoader2 {
    fun loadImage(imageView: ImageView?, imageUrl: String?, defaultResId: Int) {
        imageView ?: return
        val context = imageView.context
        val activity = context as? Activity
        // Skips loading for a finishing Activity; a context that merely wraps an Activity fails
        // the cast and is not checked.
        if (activity != null && activity.isFinishing) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                .centerCrop()
            )
            .placeholder(defaultResId)
            .into(imageView)
    }
}
