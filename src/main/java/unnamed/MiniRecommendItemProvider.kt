/*
 * Inflates the mini recommendation card binding and fills its title and description. onClick and
 * the row-position flags are not used here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewMaterailRecommendMiniBinding

/** One small recommendation card (material or key point): its title and description; the list handles the click. */
internal class MiniRecommendItemProvider :
    ItemDelegate<MiniRecommendItem, BindingViewHolder<MetisThothItemViewMaterailRecommendMiniBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothItemViewMaterailRecommendMiniBinding>,
        data: MiniRecommendItem,
        position: Int,
        isFirstRow: Boolean,
        isLastRow: Boolean
    ) {
        // Only the two texts are set, so a recycled card shows nothing left over from an earlier
        // item.
        holder.viewBinding.tvTitle.text = data.title
        holder.viewBinding.tvDesc.text = data.desc
    }

    /**
     * Passing parent with attachToParent false gives the root proper layout params while
     * RecyclerView adds the view itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewMaterailRecommendMiniBinding> =
        BindingViewHolder(MetisThothItemViewMaterailRecommendMiniBinding.inflate(inflater, parent, false))
}
