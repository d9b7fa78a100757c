/*
 * Creates a plain TextView holder and writes the section's title into it on each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows a [MemberSectionData] header as one TextView row. */
class MemberSectionBinder : ItemDelegate<MemberSectionData, MemberSectionBinder.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val textView = TextView(parent.context)
        /**
         * Full width and content height, so the header spans the row.
         */
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Holder(textView)
    }

    /**
     * Only the title is applied; isChecked and isSelectionMode do not change a header.
     */
    override fun bind(holder: Holder, item: MemberSectionData, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        holder.textView.text = item.title
    }
}
