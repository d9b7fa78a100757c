/*
 * Forwards to AppCompatResources.getDrawable, which also inflates vector drawables on platform
 * versions without native support; the result is nullable.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Drawables by resource id, vector drawables included, in the context's theme. */
object ContextDrawables {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
        AppCompatResources.getDrawable(context, id)
}
