/*
 * Holds one global style resource id, which is -1 until set and is read statically from Java.
 */
package unnamed

import androidx.annotation.StyleRes

object ThemeStyleHolder {

    @get:JvmStatic
    @setparam:StyleRes
    var styleRes: Int = -1
}
