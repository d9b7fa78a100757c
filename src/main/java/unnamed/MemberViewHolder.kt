/*
 * Holds the inflated ConanliveViewLiveMemberItemBinding for a RecyclerView row, exposing it as
 * binding so that its views can be reached.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.vallenix.zebra.live.databinding.ConanliveViewLiveMemberItemBinding

class MemberViewHolder(viewBind: ConanliveViewLiveMemberItemBinding) :
    RecyclerView.ViewHolder(viewBind.root) {

    val binding: ConanliveViewLiveMemberItemBinding = viewBind
}
