/*
 * Binds a complaint row for the report panel's list adapter. The binder fills in the names and
 * reason, then shows or hides the action buttons depending on whether the record carries a
 * callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveViewItemLecturerReportBinding

/**
 * One complaint row of the lecturer's report panel: the reported user, the reporter and the reason.
 * A record that carries an action (an unhandled one) shows the remove and ignore buttons, which
 * hand the record back to that action.
 */
class ComplaintRecordBinder :
    ItemDelegate<ComplaintRecord, BindingViewHolder<ConanliveViewItemLecturerReportBinding>>() {

    /**
     * Inflates a fresh binding for each holder without attaching it, so the list attaches the row
     * itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ConanliveViewItemLecturerReportBinding> =
        BindingViewHolder(ConanliveViewItemLecturerReportBinding.inflate(inflater, parent, false))

    override fun bind(
        holder: BindingViewHolder<ConanliveViewItemLecturerReportBinding>,
        item: ComplaintRecord,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        // Every field and listener is set again on each bind, because recycled holders still hold
        // the previous record's values.
        val binding = holder.viewBinding
        binding.tvUsername.text = item.defendantName
        // Null reporter or reason shows as empty text, so text left over from a recycled row never
        // remains.
        binding.tvReporter.text = item.complainantName ?: ""
        binding.tvReason.text = item.reason ?: ""
        val action = item.action
        // A record without an action hides the whole button container.
        binding.actonContainer.isVisible = action != null
        // The listener captures this bind's item and action, so a click always reports the record
        // currently shown; with a null action it does nothing.
        binding.tvRemove.setOnClickListener { action?.invoke(OperateUserRequest.ComplaintAction.KickOut, item) }
        // Ignore hands the record back through the same callback, differing from remove only in
        // the ComplaintAction passed.
        binding.tvIgnore.setOnClickListener { action?.invoke(OperateUserRequest.ComplaintAction.Ignore, item) }
    }
}
