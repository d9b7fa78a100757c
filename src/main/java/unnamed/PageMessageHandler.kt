/*
 * Bound to the main looper, so turn2Page runs on the main thread whichever thread sent the
 * message.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Main-thread handler for PageViewModel's delayed page turns: message 111 carries the PageState to
 * turn to.
 */
class PageMessageHandler(private val pageHandler: IPageHandler) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        // Other message codes, and an obj that is not a PageState, are ignored.
        if (msg.what == 111) (msg.obj as? PageState)?.let { pageHandler.turn2Page(it) }
    }
}
