/*
 * Helpers for live views. roomStatus maps a string to the RoomStatus whose desc equals it, and
 * bindFeedback shows a feedback text and its icon. bindFeedback hides both views when the feedback
 * is null or invalid, and hides just the icon when the URL is null or blank. Otherwise it loads
 * the icon with Fresco when the view is a SimpleDraweeView, or with Glide for any other ImageView.
 * Either loader then sets the view's width so the image keeps its aspect ratio at the current
 * height.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.bramenia.android.metis.ca.home.live.RoomStatus
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Scans the values in declaration order and returns the first exact, case-sensitive match, or null
 * when no desc matches.
 */
fun String.roomStatus(): RoomStatus? {
    for (status in RoomStatus.values()) {
        if (status.desc == this) {
            return status
        }
    }
    return null
}

fun bindFeedback(feedback: FeedbackData?, textView: TextView, imageView: ImageView) {
    if (feedback == null || !feedback.isValid()) {
        textView.visibility = View.GONE
        imageView.visibility = View.GONE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = feedback.content
        val iconUrl = feedback.iconUrl
        // A null or blank URL hides only the icon; the text stays visible.
        if (iconUrl == null || StringUtils3.isBlank(iconUrl)) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            if (imageView is SimpleDraweeView) {
                imageView.controller = Fresco.newDraweeControllerBuilder().setUri(feedback.iconUrl).setAutoPlayAnimations(true)
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {

                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            super.onFinalImageSet(id, imageInfo, animatable)
                            if (imageInfo != null) {
                                val layoutParams = imageView.layoutParams
                                // Width is the layout height times the image width, divided by the
                                // image height, in integer math. For example, a height of 48 with
                                // a 200×100 image gives a width of 96.
                                layoutParams.width = layoutParams.height * imageInfo.width / imageInfo.height
                                imageView.layoutParams = layoutParams
                            }
                        }

                    })
                    .build()
            } else {
                Glide.with(imageView).asBitmap().load(Uri.parse(feedback.iconUrl)).into(object: CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val layoutParams = imageView.layoutParams
                        // Computes the same aspect-ratio width as the Fresco path. The bitmap is
                        // then set by hand, because a CustomTarget does not display the image
                        // itself.
                        layoutParams.width = layoutParams.height * resource.width / resource.height
                        imageView.layoutParams = layoutParams
                        imageView.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }
}
