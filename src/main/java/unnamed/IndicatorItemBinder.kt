/*
 * Binds an indicator chip: it shows the item's name and restyles the text view for its selected or
 * unselected state, then calls applyStyle. Selected items use the theme color for the text and
 * stroke and a faint tint of it as the fill. Unselected items use fixed gray text and fill and a
 * transparent stroke. Every item gets a 1dp stroke width.
 */
package unnamed

import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewIndicatorBinding

class IndicatorItemBinder : ItemDelegate<IndicatorItem, BindingViewHolder<MetisThothItemViewIndicatorBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothItemViewIndicatorBinding>,
        data: IndicatorItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        val binding = holder.viewBinding
        binding.tvIndicator.apply {
            text = data.name
            //字体颜色
            setTextColor(
                if (data.isSelected) {
                    ContextColorUtils.getThemeColor(holder.viewBinding.root.context)
                } else {
                    0xff666666.toInt()
                }
            )
            mSolidColor =
                if (data.isSelected) {
                    // The alpha is (255 * 0.1f).toInt() = 25 of 255, so the fill is the theme
                    // color at about 10% opacity.
                    ColorUtils.setAlphaComponent(ContextColorUtils.getThemeColor(holder.viewBinding.root.context), (255 * 0.1f).toInt())
                } else {
                    0xfff0f1f2.toInt()
                }
            mStrokeColor =
                if (data.isSelected) {
                    ContextColorUtils.getThemeColor(holder.viewBinding.root.context)
                } else {
                    // Alpha is 0, so an unselected chip shows no visible stroke even though its
                    // stroke width is still set.
                    0x00000000
                }
            mStrokeWidth = 1.dpToPx(context)
            // The color and width fields set above take effect only through this call, so it must
            // come after them.
            applyStyle()
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewIndicatorBinding> {
        return MetisThothItemViewIndicatorBinding.inflate(inflater, parent, false)
            .run { BindingViewHolder(this) }
    }
}
