/*
 * The remote address joins the configured base URL, the avatar path and the id, with the id
 * inserted as given and not encoded; a null view is ignored.
 */
package unnamed

import android.widget.ImageView

/**
 * Shows a user's avatar: a blank avatar id gives the default image without any network load,
 * otherwise the image is fetched from the account service's avatar path.
 */
object AvatarLoader {

    fun load(iv: ImageView?, avatar: String?) {
        if (iv == null) return
        if (avatar.isNullOrBlank()) {
            iv.setImageResource(DrawableResIds.default_avatar)
        } else {
            GlideImageLoader2.loadImage(iv, "${HostConfig.metisBaseUrl}/metis-account/metis-avatar/$avatar", DrawableResIds.default_avatar)
        }
    }
}
