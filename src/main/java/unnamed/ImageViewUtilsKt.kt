package unnamed

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable

fun ImageView.loadWebpAnimation(@DrawableRes resId: Int) {
    val drawable = WebPDrawable.fromResource(context, resId)
    // Int.MAX_VALUE as the loop limit makes the animation effectively repeat forever.
    drawable.setLoopLimit(Int.MAX_VALUE)
    Glide.with(context).load(drawable).into(this)
}

/** Formats a duration in milliseconds as mm:ss. */
fun Int.toDurationText(): String {
    // Integer division drops the leftover milliseconds. For example, 125999 ms becomes 125 s,
    // which formats as "02:05".
    val seconds = this / 1000
    return String.format("%02d:%02d", seconds / 60, seconds % 60)
}

fun ImageView.clearGlide() {
    // Clearing through Glide cancels any pending load into this view.
    Glide.with(context).clear(this)
}

/** Plays a GIF drawable resource in this image view through Glide. */
fun ImageView.glideGif(@DrawableRes resId: Int) {
    Glide.with(context).asGif().load(resId).into(this)
}
