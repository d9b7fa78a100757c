package unnamed

import android.view.View

/** Hit tests of a child view against a point in its parent's coordinates. */
object ViewTouchUtils {

    /** True when ([x], [y]), in the coordinates of [view]'s parent, lies within the view's bounds. */
    @JvmStatic
    fun isTouchInside(view: View?, x: Int, y: Int): Boolean =
        view != null && x >= view.left && x < view.right && y >= view.top && y < view.bottom
}
