/*
 * Binds a member row to a LiveUserShowVo. Every part of the row is set from the item on each bind,
 * so a recycled row keeps nothing from its previous member.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerItemMemberBinding

/**
 * One member row of the lecturer's member list: name, teacher tag, offline mark, mic level (while
 * the member has one) and, when the row carries an approve action, the video connect button.
 */
class LiveUserBinder : ItemDelegate<LiveUserShowVo, BindingViewHolder<ConanliveViewLecturerItemMemberBinding>>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ConanliveViewLecturerItemMemberBinding> =
        BindingViewHolder(ConanliveViewLecturerItemMemberBinding.inflate(inflater, parent, false))

    override fun bind(
        holder: BindingViewHolder<ConanliveViewLecturerItemMemberBinding>,
        item: LiveUserShowVo,
        position: Int,
        isChecked: Boolean,
        isSelectionMode: Boolean
    ) {
        val binding = holder.viewBinding
        binding.tvName.text = item.nickName
        binding.tvTag.isVisible = item.isTeacher()
        binding.tvOffline.isVisible = !item.isOnline
        // setVolume is still called with the level when it is null.
        binding.ivMic.isVisible = item.micLevel != null
        binding.ivMic.setVolume(item.micLevel)
        val onApprove = item.onVideoApproveClickListener
        binding.tvInviteVideo.isVisible = onApprove != null
        // The listener is set even when the button is hidden. It calls the captured onApprove with
        // the row's userId, so a row without an action does nothing when tapped.
        binding.tvInviteVideo.setOnClickListener { onApprove?.invoke(item.userId) }
    }
}
