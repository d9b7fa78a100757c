/*
 * Wraps the system clipboard with a null-tolerant plain-text copy.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /** Puts [text] on the clipboard as plain text; nothing happens without a context or text. */
    @JvmStatic
    fun copy(context: Context?, text: CharSequence?) {
        if (context == null || text == null) return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
