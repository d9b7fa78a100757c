/*
 * Menu action that copies the TextView's selected text to the clipboard and confirms with a toast.
 */
package unnamed

import android.content.Context
import android.widget.TextView

/**
 * @param title : "复制"
 */
class CopyAction constructor(
    id: String = "copy",
    title: String = "复制",
    onEvent:  (context: Context, tv: TextView) -> Boolean = CopyHandler): MenuAction(id, title, onEvent, null) {

    internal object CopyHandler : (Context, TextView) -> Boolean {
        override fun invoke(context: Context, textView: TextView): Boolean {
            // Only the span from selectionStart to selectionEnd is taken, so text outside the
            // selection is never copied.
            val subSequence = textView.text.subSequence(textView.selectionStart, textView.selectionEnd)
            ClipboardUtils.copy(context, subSequence)
            ToastUtils.show(context, "复制成功");
            // Returning true marks the event as handled.
            return true
        }
    }

}
