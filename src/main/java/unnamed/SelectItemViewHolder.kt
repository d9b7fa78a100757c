/*
 * RecyclerView holder for a SelectItemView that adds no behaviour.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.participant.view.SelectItemView

class SelectItemViewHolder(view: SelectItemView) : RecyclerView.ViewHolder(view) {
}
