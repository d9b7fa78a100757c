/*
 * Reads a drawable attribute from a styled TypedArray, loading resource references through
 * AppCompat.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

object TypedArrayHelper {
    /** A drawable attribute; a resource reference is loaded through AppCompat so vector drawables work on every level. */
    @JvmStatic
    fun getDrawable(typedArray: TypedArray, context: Context, @StyleableRes index: Int): Drawable? {
        val resId = typedArray.getResourceId(index, 0)
        // A resource id of 0 means the value is not a reference, such as an inline colour or a
        // missing attribute, so TypedArray decodes it directly.
        return if (resId != 0) AppCompatResources.getDrawable(context, resId) else typedArray.getDrawable(index)
    }
}
