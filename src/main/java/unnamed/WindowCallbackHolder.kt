/*
 * Holds one settable, nullable callback taking a Window, shared process-wide through an object.
 */
package unnamed

import android.view.Window
import kotlin.Unit

object WindowCallbackHolder {
    var windowCallback: ((Window) -> Unit)? = null
}
