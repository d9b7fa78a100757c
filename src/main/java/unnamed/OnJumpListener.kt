/*
 * A single-callback contract; the implementer decides how url is parsed and opened.
 */
package unnamed

import android.content.Context

/** Opens the page [url] names, from [context]; the app sets one for jumps coming back from WeChat. */
interface OnJumpListener {
    fun onJump(context: Context, url: String)
}
