/*
 * Limits a text view's selection menu to Copy and Select all. On Copy it copies the selected span
 * itself and then ends the mode.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/** Text selection menu of read-only chat texts: only Copy and Select all; Copy puts the selection on the clipboard. */
class TextActionModeCallback(private val context: Context, private val textView: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Walks backwards so removing an item does not shift the items not yet checked.
        for (i in menu.size() - 1 downTo 0) {
            val id = menu.getItem(i).itemId
            if (id != android.R.id.copy && id != android.R.id.selectAll) menu.removeItem(id)
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Returning false leaves Select all to the default handling.
        if (item.itemId != android.R.id.copy) return false
        // Selection offsets are -1 when there is no selection. Clamping gives start 0 and an end
        // of at least start, so an empty selection copies an empty string instead of throwing.
        val start = textView.selectionStart.coerceAtLeast(0)
        val end = textView.selectionEnd.coerceAtLeast(start)
        val selected = textView.text.subSequence(start, end)
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(null, selected))
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}
}
