/*
 * Binds a live-class card. bindFeedback fills the title, the two subtitle lines and the presenter
 * names, each with its optional icon. Afterwards the divider is toggled from the presenter views.
 * A tap is routed by card type and by whether the signed-in account is one of the presenters.
 * Presenters open the class detail screen. Other users open the live room for Today or Recently
 * cards and the replay for History cards. A card with no cardData is not bound at all.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bramenia.android.metis.ca.databinding.ItemViewLiveClassBinding
import com.bramenia.android.metis.ca.home.live.LiveClassType

/**
 * 直播间卡片代理
 */
class LiveClassItemProvider :
    ItemDelegate<LiveCardInfo, BindingViewHolder<ItemViewLiveClassBinding>>() {

    override fun bind(
        holder: BindingViewHolder<ItemViewLiveClassBinding>,
        data: LiveCardInfo,
        position: Int,
        payload: Boolean,
        refresh: Boolean
    ) {
        val cardData = data.cardData ?: return
        val cardIcon = data.cardIcon
        holder.itemView.run {
            bindFeedback(
                FeedbackData(cardData.title, cardIcon?.titleIcon),
                holder.viewBinding.tvTitle, holder.viewBinding.ivTitle
            )
            bindFeedback(
                FeedbackData(cardData.subtitle1, cardIcon?.subtitle1Icon),
                holder.viewBinding.tvDesc, holder.viewBinding.ivDesc
            )
            bindFeedback(
                FeedbackData(cardData.subtitle2, cardIcon?.subtitle2Icon),
                holder.viewBinding.tvDescSub, holder.viewBinding.ivDescSub
            )
            // Null presenters and null names are dropped and the rest are joined with "、", so
            // names A and B show as "A、B". A null presenter list gives an empty string.
            bindFeedback(
                FeedbackData(cardData.presenters?.mapNotNull { it?.presenterName }
                    ?.joinToString("、") ?: "", cardIcon?.peopleIcon),
                holder.viewBinding.tvOwer, holder.viewBinding.ivOwner
            )
            // This has to run after the bindFeedback calls, because it reads the visibility they
            // set. The divider shows when either the presenter text or the presenter icon is
            // visible.
            holder.viewBinding.divider.isVisible =
                holder.viewBinding.tvOwer.isVisible || holder.viewBinding.ivOwner.isVisible

            onClick {
                val activity = ActivityUtils.getActivity(it)
                // The user counts as a presenter only if some entry matches both the current
                // account id and the tenant id. A null presenter list yields false.
                val owner =
                    cardData.presenters?.any { it?.presenterId == AccountManager.getCurrentAccountId() && it.tenantId == AccountManager.getTenantId() } == true
                // Card types other than the three listed do nothing on tap.
                when (data.type) {
                    LiveClassType.Today, LiveClassType.Recently -> {
                        if (owner) {
                            // 2000 is passed as-is to openLiveClassDetail; the same value is used for the
                            // History branch.
                            ActivityRouter.openLiveClassDetail(activity, cardData.liveSuiteId, 2000)
                        } else {
                            ActivityRouter.openLiveRoom(activity, cardData.liveRoomId)
                        }
                    }
                    LiveClassType.History -> {
                        if (owner) {
                            ActivityRouter.openLiveClassDetail(activity, cardData.liveSuiteId, 2000)
                        } else {
                            ActivityRouter.openLiveReplay(activity, cardData.liveRoomId)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemViewLiveClassBinding> {
        // The view is inflated without attaching it to the parent, because RecyclerView adds item
        // views itself.
        return BindingViewHolder(ItemViewLiveClassBinding.inflate(inflater, parent, false))
    }
}
