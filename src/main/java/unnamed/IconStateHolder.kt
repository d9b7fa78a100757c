/*
 * Holds a normal and a pressed Iconics icon plus an enabled flag and builds a checkable
 * StateListDrawable from them. initIcons must run first, or both icons are passed as null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.StateListDrawable
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.IconicsUtils

/**
 * Iconics 状态图标辅助类
 */
class IconStateHolder {
    var normalIcon: IconicsDrawable? = null
    var pressedIcon: IconicsDrawable? = null
    var enabled = false

    fun initIcons(ctx: Context) {
        normalIcon = IconicsDrawable(ctx)
        pressedIcon = IconicsDrawable(ctx)
    }

    fun createStateDrawable(ctx: Context): StateListDrawable {
        return IconicsUtils.getCheckableIconStateList(ctx, pressedIcon, normalIcon, enabled)
    }
}
