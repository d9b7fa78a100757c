/*
 * Applies ThemeStyleHolder's style to a Context, forced, only when its resource id is positive,
 * and returns the same Context.
 */
package unnamed

import android.content.Context

fun Context.applyConfigOverride(): Context {
    if (ThemeStyleHolder.styleRes > 0) {
        applyStyleForced(ThemeStyleHolder.styleRes, true)
    }
    return this
}
