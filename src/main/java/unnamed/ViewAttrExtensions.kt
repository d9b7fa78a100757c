/*
 * Small helpers for view attributes and sizes. They convert dp to pixels with the display metrics
 * and resolve a colour from a theme attribute or a colour id. They also read a drawable from a
 * TypedArray through TypedArrayHelper and set an ImageView's tint through the compat helper.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** This many dp in pixels, rounded. */
fun Int.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()

/** A color theme attribute of this context's theme; an id that is a color resource is read directly. */
fun Context.resolveThemeColor(id: Int): Int {
    val value = TypedValue()
    // resolveAttribute with resolveRefs true follows references. A non-zero resourceId means the
    // attribute points at a colour resource; otherwise data holds the colour value itself.
    if (theme.resolveAttribute(id, value, true)) {
        return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
    }
    // An id that is not a theme attribute is tried as a colour resource. If that lookup throws,
    // the result is 0.
    return runCatching { ContextCompat.getColor(this, id) }.getOrDefault(0)
}

/**
 * The context goes to TypedArrayHelper, which resolves the drawable at index.
 */
fun TypedArray.getDrawableAttr(context: Context, @StyleableRes index: Int): Drawable? =
    TypedArrayHelper.getDrawable(this, context, index)

fun ImageView.setIconTint(tint: ColorStateList?) = ImageViewCompat.setImageTintList(this, tint)
