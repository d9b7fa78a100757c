/*
 * Theme helpers on Context: two apply a style to this context's own theme in place, one reads a
 * theme attribute, and one wraps the context in a new themed wrapper.
 */
package unnamed

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

fun Context.annotation(@StyleRes styleId: Int): Context {
    // With force false, the style does not overwrite attributes the theme already sets.
    return applyStyleForced(styleId, false)
}

fun Context.applyStyleForced(@StyleRes themId: Int, force: Boolean): Context {
    theme.applyStyle(themId, force)
    return this
}

fun Context.resolveThemeAttr(@AttrRes attributeResId: Int): Int {
    return ThemeAttributeUtils.getResourceIdAttr(this, attributeResId)
}

fun Context.wrapWithStyle(@StyleRes styleId: Int): Context {
    // A style id of zero or below returns the same context unwrapped.
    return if (styleId > 0) ContextThemeWrapper(this, styleId) else this
}
