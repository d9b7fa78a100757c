/*
 * Applies the login screen's theme style to an activity.
 */
package unnamed

import android.app.Activity

object LoginStyleHelper {
    fun applyLoginStyle(loginActivity: Activity) {
        // Uses the theme's login style attribute when set, otherwise the default login style.
        val styleRes = ThemeAttributeUtils.getResourceIdAttrOrNull(loginActivity, R.attr.metis_login_style_resource)
        // Passing true lets the style's values override attributes the theme already defines.
        loginActivity.theme.applyStyle(styleRes ?: R.style.metis_login_default_style, true)
    }
}
