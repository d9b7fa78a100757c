/*
 * Binds a selectable text item into a view-bound row, styling its root view differently for the
 * selected and unselected states.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.ViewLiveSelectItemBinding

class LiveSelectItemAdapter : ItemDelegate<LiveSelectItem, BindingViewHolder<ViewLiveSelectItemBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ViewLiveSelectItemBinding>,
        data: LiveSelectItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        with(holder.viewBinding.root) {
            // Color, typeface and fill are set in both branches because a recycled holder still
            // carries the previous item's style.
            if (data.isSelected) {
                setTextColor(context.getColor(R.color.metis_primary))
                typeface = Typeface.DEFAULT_BOLD
                mSolidColor  = 0xFFE2EFFF.toInt()
            } else {
                setTextColor(context.getColor(R.color.metis_text_5_title))
                typeface = Typeface.DEFAULT
                mSolidColor  = 0xFFF0F1F2.toInt()
            }
            text = data.name
            // Runs last, after the fill color and text have been assigned.
            applyStyle()
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ViewLiveSelectItemBinding> {
        // Inflates without attaching to the parent, because the list attaches the row itself.
        return ViewLiveSelectItemBinding.inflate(inflater, parent, false).run(::BindingViewHolder)
    }

}
