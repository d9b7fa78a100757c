/*
 * Binds AssociateStudentItem data into a RecyclerView item whose root is a text view, styled by
 * selection state. createViewHolder inflates the binding, and each bind call sets the text,
 * colours and a rounded background.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.thoth.databinding.MetisThothItemAssociateStudentBinding

class AssociateStudentAdapter :
    ItemDelegate<AssociateStudentItem, AssociateStudentAdapter.AssociateStudentViewHolder>() {

    class AssociateStudentViewHolder(val viewBinding: MetisThothItemAssociateStudentBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AssociateStudentViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the view itself.
         */
        val binding = MetisThothItemAssociateStudentBinding.inflate(inflater, parent, false)
        return AssociateStudentViewHolder(binding)
    }

    override fun bind(
        holder: AssociateStudentViewHolder,
        data: AssociateStudentItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        with(holder.viewBinding.root) {
            text = data.text
            // A new drawable is made on every bind, so recycled views never share or keep a
            // previous item's background.
            val drawable = GradientDrawable()
            drawable.cornerRadius = DimenUtils.dpToPxF(8f, context)
            // Fill and text colour both follow isSelected, so rebinding after a selection change
            // restyles the view fully.
            if (data.isSelected) {
                drawable.setColor("#1A0071FD".toColorInt())
            } else {
                drawable.setColor(Color.WHITE)
            }
            setTextColor(if (data.isSelected) "#0071FD".toColorInt() else "#E5000000".toColorInt())
            background = drawable
            paint.isFakeBoldText = true
        }
    }
}
