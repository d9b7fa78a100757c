/*
 * Adapter delegate for a single fixed "my group" row rendered as a SelectItemView. The row shows
 * an arrow and an icon and cannot be selected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

class MyGroupItemAdapter : ItemDelegate<MyGroupItem, RecyclerView.ViewHolder>() {

    /**
     * The view is built in code, so the inflater goes unused.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = SelectItemView(context)
        return SelectItemViewHolder(view)
    }

    /**
     * Ignores data, position and selection state, so every bound row looks the same.
     */
    override fun bind(holder: RecyclerView.ViewHolder, data: MyGroupItem, position: Int, selected: Boolean, last: Boolean) {
        val view = holder.itemView as SelectItemView
        view.arrowVisible = true
        view.selectable = false
        view.name = "\u6211\u7684\u73ed\u7fa4"
        view.icon = IconIds.icon_people
    }
}
