package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

/**
 * Text-selection menu for chat and summary text: only "复制", which copies the selected text,
 * shows "复制成功" and closes the selection (as CopyAction does).
 */
class TextActionModeCallback(private val context: Context, private val textView: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.clear()
        menu.add(Menu.NONE, COPY_ID, 0, "复制")
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId != COPY_ID) return false
        val start = minOf(textView.selectionStart, textView.selectionEnd).coerceAtLeast(0)
        val end = maxOf(textView.selectionStart, textView.selectionEnd).coerceAtLeast(0)
        val selected = textView.text.subSequence(start, end)
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(null, selected))
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}

    private companion object {
        const val COPY_ID = android.R.id.copy
    }
}
