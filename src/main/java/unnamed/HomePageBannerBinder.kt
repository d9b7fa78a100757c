/*
 * createViewHolder inflates the banner layout without attaching it to the parent, and bind fills
 * the image and title each time a holder is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.ca.databinding.ViewMainFragmentTopBannerBinding

/** Shows the live tab's [HomePageBanner] (view_main_fragment_top_banner): its image and welcome title. */
class HomePageBannerBinder : ItemDelegate<HomePageBanner, BindingViewHolder<ViewMainFragmentTopBannerBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ViewMainFragmentTopBannerBinding> =
        BindingViewHolder(ViewMainFragmentTopBannerBinding.inflate(inflater, parent, false))

    override fun bind(
        holder: BindingViewHolder<ViewMainFragmentTopBannerBinding>,
        item: HomePageBanner,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        GlideImageLoader2.loadImage(holder.viewBinding.ivOwner, item.imageUrl, 0)
        holder.viewBinding.tvTitle.text = item.welcomeTitle
    }

    /**
     * Returns false, so the banner takes no part in selection mode and bind ignores isChecked and
     * isSelectionMode.
     */
    override fun isSelectable(): Boolean = false
}
