/*
 * Builds a bare full-width TextView holder and, on each bind, copies every field of the TextItem
 * onto it; every attribute is set on each bind because holders are reused across items.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a [TextItem] as one TextView row.
 */
class TextItemProvider : ItemDelegate<TextItem, TextItemProvider.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Holder(textView)
    }

    override fun bind(holder: Holder, item: TextItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        val textView = holder.textView
        textView.text = item.text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.fontSize.toFloat())
        textView.setTextColor(item.textColor)
        textView.gravity = item.gravity
        // paddingBottom is in dp and is converted to pixels here; the other three sides are set to
        // 0.
        textView.setPadding(0, 0, 0, DimenUtils.dpToPx(item.paddingBottom, textView.context))
        // Reassigning the layout params applies the item's height, which is either a pixel size or
        // a layout constant such as WRAP_CONTENT.
        textView.layoutParams = textView.layoutParams.apply { height = item.height }
    }
}
