/*
 * Hosts each ExtraItem's prebuilt view inside a bare FrameLayout row and moves the view into
 * whichever row binds it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** Shows an ExtraItem's own view in its row; the row is neither clickable nor selectable. */
class ExtraItemDelegate : ItemDelegate<ExtraItem, ExtraItemDelegate.Holder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bind(holder: Holder, item: ExtraItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        val container = holder.itemView as FrameLayout
        // The view already sits in this row, so there is nothing to move, and skipping avoids a
        // needless remove and re-add.
        if (item.view.parent === container) return
        // A recycled row may still hold another item's view; the view may sit in an old row.
        container.removeAllViews()
        (item.view.parent as? ViewGroup)?.removeView(item.view)
        // addView throws IllegalStateException for a child that still has a parent, which is why
        // the view is detached first.
        container.addView(item.view)
    }

    override fun isClickable() = false

    override fun isSelectable() = false

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
