/*
 * A Glide listener that puts a loaded guide image into the robot header's ImageView itself.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GuideImageLoadListener(
    private val chatGuide: CompositionChatGuide
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        chatGuide.guideContainer.headerRobot.ivRobot.setImageDrawable(resource)
        // Returning true tells Glide the resource is handled, so Glide does not also set it on the
        // target.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide's usual path for the target.
        return false
    }
}
