/*
 * Describes an image as a drawable resource id, a Drawable or a setter callback, all optional.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import kotlin.Unit

class ImageSpec(@DrawableRes val drawableId: Int = -1, val drawable: Drawable? = null, val imgSetter: ((ImageView)->Unit)? = null)
