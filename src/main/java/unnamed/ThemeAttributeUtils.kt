/*
 * Looks up attributes in a context's theme and turns them into colours or resource ids. Each
 * lookup goes through resolveAttribute2. When the theme lacks the attribute, resolveColorAttr
 * falls back to the default and getResourceIdAttrOrNull returns null, while getColorAttr and
 * getResourceIdAttr throw IllegalArgumentException through requireAttribute.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes

import kotlin.jvm.JvmStatic

object ThemeAttributeUtils {
    @JvmStatic
    fun resolveAttribute2(context: Context, @AttrRes attributeResId: Int): TypedValue? {
        val typedValue = TypedValue()
        // Passing true resolves references, so an attribute that points at another resource yields
        // that resource's final value.
        val successful = context.theme.resolveAttribute(attributeResId, typedValue, true)
        if (!successful) {
            return null
        }
        return typedValue
    }

    @JvmStatic
    @ColorInt
    fun resolveColorAttr(
        context: Context,
        @AttrRes attributeResId: Int,
        @ColorInt defaultColor: Int = Color.TRANSPARENT,
    ): Int {
        val typedValue = resolveAttribute2(context, attributeResId)
        return if (typedValue != null && isColorType(typedValue)) typedValue.data else defaultColor
    }

    @JvmStatic
    @ColorInt
    fun getColorAttr(
        context: Context,
        @AttrRes attributeResId: Int,
        @ColorInt defaultColor: Int = Color.TRANSPARENT,
    ): Int {
        val typedValue = requireAttribute(context, attributeResId)
        // An attribute that is set but does not hold a colour value returns defaultColor instead
        // of throwing.
        return if (isColorType(typedValue)) typedValue.data else defaultColor
    }

    @JvmStatic
    @IdRes
    fun getResourceIdAttrOrNull(context: Context, @AttrRes attributeResId: Int): Int? {
        return resolveAttribute2(context, attributeResId)?.resourceId
    }

    @JvmStatic
    @IdRes
    fun getResourceIdAttr(context: Context, @AttrRes attributeResId: Int): Int {
        // resourceId is 0 when the resolved value did not come from a resource.
        return requireAttribute(context, attributeResId).resourceId
    }

    @JvmStatic
    fun requireAttribute(
        context: Context,
        @AttrRes attributeResId: Int,
        errorMessageComponent: String? = "",
    ): TypedValue = resolveAttribute2(context, attributeResId) ?: throw IllegalArgumentException(
        errorMessageComponent +
                " requires a value for the ${
                    context.resources.getResourceName(attributeResId)
                }" +
                " attribute to be set in your app theme. You can either set the attribute" +
                " in your theme or update your theme."
    )


    fun isColorType(type: TypedValue): Boolean {
        // Both bounds are inclusive, so every colour type between TYPE_FIRST_COLOR_INT and
        // TYPE_LAST_COLOR_INT counts.
        return type.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                type.type <= TypedValue.TYPE_LAST_COLOR_INT
    }

}
