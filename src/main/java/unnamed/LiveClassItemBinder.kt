/*
 * Binds one live-class list item and routes taps on it. bind writes a "start ~ end" time range,
 * sets the title, and shows the card background only at odd indices. The end time shows only hours
 * and minutes when both times fall on the same day. A tap finds the hosting activity from the
 * clicked view and passes it to navigateToLiveRoom. That method opens the live room, the replay or
 * a status toast, depending on the mapped room status.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.ca.databinding.ItemViewLiveClassBinding
import com.bramenia.android.metis.ca.home.live.RoomStatus

/**
 * 直播课adapter
 */
class LiveClassItemBinder : ItemDelegate<LiveClassVO, BindingViewHolder<ItemViewLiveClassBinding>>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemViewLiveClassBinding> {
        inflater.inflate(LayoutIds3.item_view_live_class, parent, false)
        return BindingViewHolder(ItemViewLiveClassBinding.inflate(inflater, parent, false))
    }

    override fun bind(
        holder: BindingViewHolder<ItemViewLiveClassBinding>,
        data: LiveClassVO,
        index: Int,
        isLast: Boolean,
        isSecondLast: Boolean
    ) {
        val startTimStr = TimeFormats.formatChatTime(data.startTime)
        // same day: only show the end time's hour and minute
        val endTimeStr = if (isSameDay(data.startTime, data.endTime)) TimeFormats.formatTimestamp(data.endTime, "HH:mm") else TimeFormats.formatChatTime(data.endTime)
        holder.viewBinding.tvDesc.text = "$startTimStr ~ $endTimeStr"
        holder.viewBinding.tvTitle.text = data.name
        holder.viewBinding.bgMultiCard.setVisibility(if ((index % 2 == 0)) View.GONE else View.VISIBLE)
        holder.itemView.onClick {
            val activity: FragmentActivity = ActivityUtils.findActivity(it)
            navigateToLiveRoom(data, activity)
        }
    }

    fun navigateToLiveRoom(data: LiveClassVO, activity: FragmentActivity) {
        val roomStatus  = data.status.roomStatus()
        when(roomStatus){
            RoomStatus.Living -> ActivityRouter.openLiveRoom(activity, data.liveRoomId)
            RoomStatus.OffClass ->  ActivityRouter.openLiveReplay(activity, data.liveRoomId)
            RoomStatus.NotBegin -> {
                // 2*60*60*1000 is two hours in milliseconds. A class starting 90 minutes after the
                // synced time gives 5,400,000 < 7,200,000, so the room opens. A start time already
                // past gives a negative difference, which also opens it.
                if (data.startTime - SyncTimeHelper.currentTime() < 2*60*60*1000) {
                    ActivityRouter.openLiveRoom(activity, data.liveRoomId)
                } else {
                    AppToastUtils.showToast(data.status)
                }
            }
            else -> AppToastUtils.showToast(data.status)
        }
    }

}
