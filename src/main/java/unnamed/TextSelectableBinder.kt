/*
 * Creates a centred, full-width TextView for each cell; on bind it sets the cell's text and
 * selected state from the item alone.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A grid cell for a [TextSelectable] (grade, volume, unit): its text, shown selected when the item is. */
class TextSelectableBinder : ItemDelegate<TextSelectable, TextSelectableBinder.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(textView)
    }

    override fun bind(holder: Holder, item: TextSelectable, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        holder.textView.text = item.text
        // Set on every bind so that a reused cell never keeps the previous item's selected state.
        holder.textView.isSelected = item.isSelected
    }
}
