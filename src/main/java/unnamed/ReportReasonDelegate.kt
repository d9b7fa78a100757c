/*
 * List item delegate for report reasons: createViewHolder inflates the row binding, and bind fills
 * the reason text and selected state from ReportUserReasonItemData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallenix.zebra.live.databinding.ConanliveViewItemReportReasonBinding

class ReportReasonDelegate : ItemDelegate<ReportUserReasonItemData, BindingViewHolder<ConanliveViewItemReportReasonBinding>>() {
    override fun bind(holder: BindingViewHolder<ConanliveViewItemReportReasonBinding>, data: ReportUserReasonItemData, position: Int, isFirst: Boolean, isLast: Boolean) {
        holder.viewBinding.tvReason.text = data.type.reasonText()
        // This sets the view's selected state, which any state-based drawables or colours on the
        // row follow.
        holder.viewBinding.tvReason.isSelected = data.isSelected
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ConanliveViewItemReportReasonBinding> {
        // Passing false gives the row the parent's layout params but leaves adding it to the
        // parent to the caller.
        return BindingViewHolder(ConanliveViewItemReportReasonBinding.inflate(inflater, parent, false))
    }
}
