/*
 * Binds a LiveMember to a row showing its nickname and a voice level meter. A full bind sets the
 * title, resets the meter and reads the current level. A partial bind carrying the VOLUME payload
 * only refreshes the level, leaving the title untouched.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallenix.zebra.live.databinding.ConanliveViewLiveMemberItemBinding
import com.vallenix.zebra.live.engine.DeviceEngine

class MemberItemAdapter  : ItemDelegate<LiveMember, MemberViewHolder>() {

    companion object{
        /**
         * partialBind ignores every payload list that lacks this key.
         */
        private const val VOLUME = "payloadVoice"
    }


    override fun bind(
        holder: MemberViewHolder,
        data: LiveMember,
        position: Int,
        selected: Boolean,
        editable: Boolean
    ) {
        // A null nickName shows a fixed placeholder label instead.
        holder.binding.tvTitle.text = data.nickName?:"无昵称"
        holder.binding.voiceView.reset()
        bindVolume(holder,data)
    }

    override fun partialBind(
        holder: MemberViewHolder,
        data: LiveMember,
        position: Int,
        selected: Boolean,
        editable: Boolean,
        payload: List<Any>
    ) {
        if (payload.contains(VOLUME)) {
            bindVolume(holder, data)
        }
    }

    /**
     * The local member reads the speech input level, others the output level looked up by userId
     * as an Int; off-mic members get null.
     */
    fun bindVolume(holder: MemberViewHolder,data: LiveMember){
        if (data.isOnMic) {
            if (data.isMe) {
                holder.binding.voiceView.setVolume(DeviceEngine.getSpeechInputLevel())
            } else {
                holder.binding.voiceView.setVolume(DeviceEngine.getSpeechOutputLevel(data.userId.toInt()))
            }
        } else {
            holder.binding.voiceView.setVolume(null);
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): MemberViewHolder {
        // Passing false leaves attaching the view to the parent to the caller.
        val binding = ConanliveViewLiveMemberItemBinding.inflate(inflater, parent, false)
        return MemberViewHolder(binding)
    }

}
