/*
 * ImageView helpers that play and clear an animated WebP through Glide, plus a formatter for mm :
 * ss time labels.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable
import java.util.Locale

/** Plays an animated WebP drawable in this image view, looping until the image is replaced. */
fun ImageView.showWebpAnimation(resId: Int) {
    val drawable = WebPDrawable.fromResource(context, resId)
    drawable.setLoopLimit(Integer.MAX_VALUE)
    Glide.with(context).load(drawable).into(this)
}

/** Stops a running animation or load and empties the image view. */
fun ImageView.clearImage() {
    Glide.with(context).clear(this)
    setImageDrawable(null)
}

/** Milliseconds as "mm : ss", the form of the "-- : --" shown while the duration is unknown. */
fun formatTime(millis: Int): String {
    // Negative values clamp to zero and the result rounds up to whole seconds, e.g. 61001 ms gives
    // (61001 + 999) / 1000 = 62 s, shown as "01 : 02".
    val seconds = (millis.coerceAtLeast(0) + 999) / 1000
    return String.format(Locale.US, "%02d : %02d", seconds / 60, seconds % 60)
}
