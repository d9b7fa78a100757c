/*
 * Creates a plain TextView per row and restyles it from the item on every bind, so recycled rows
 * never keep an earlier footer's look.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a [FooterTextItem] as a full-width, non-clickable TextView.
 */
class FooterItemDelegate : ItemDelegate<FooterTextItem, FooterItemDelegate.FooterTextViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterTextViewHolder {
        val textView = TextView(parent.context).apply {
            // RecyclerView.LayoutParams with full width; only the height changes per item.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return FooterTextViewHolder(textView)
    }

    override fun bind(
        holder: FooterTextViewHolder,
        item: FooterTextItem,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        holder.textView.apply {
            text = item.text
            // The Int size is read as sp, e.g. 12 becomes 12sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
            setTextColor(item.textColor)
            gravity = item.gravity
            setPadding(item.paddingLeft, item.paddingTop, item.paddingRight, item.paddingBottom)
            // Edits the existing params in place; the height stays WRAP_CONTENT unless the item
            // sets a pixel height.
            layoutParams.height = item.height
        }
    }

    override fun isClickable(): Boolean = false

    override fun isSelectable(): Boolean = false

    /**
     * Keeps the TextView typed so bind needn't cast itemView.
     */
    class FooterTextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
