/*
 * Item delegate that binds each ReportUserItem to an inflated report row. The row shows the item's
 * name, and tapping the report view runs that item's onReport callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallenix.zebra.live.databinding.ConanliveViewItemReportBinding

class ReportItemAdapter : ItemDelegate<ReportUserItem, BindingViewHolder<ConanliveViewItemReportBinding>>() {
    override fun bind(
        holder: BindingViewHolder<ConanliveViewItemReportBinding>,
        data: ReportUserItem,
        dataPosition: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        holder.viewBinding.tvName.text = data.name
        // The listener is replaced on every bind, so a recycled holder always calls the callback
        // of the item it shows now.
        holder.viewBinding.tvReport.setOnClickListener {
            data.onReport.invoke()
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ConanliveViewItemReportBinding> {
        // attachToParent is false because RecyclerView adds the item view itself.
        return BindingViewHolder(ConanliveViewItemReportBinding.inflate(inflater, parent, false))
    }

}
