package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.ItemKeynoteDisplayBinding
import com.bramenia.android.metis.ca.home.live.LiveClassDetail.KeynoteDetail
import com.bramenia.android.metis.ca.home.live.LiveClassDetail.LiveContentStatus

/**
 * Binds one keynote (courseware) item's row of a live class, in the same row as the audio items
 * (KeynoteDisplayAdapter): name, uploader label and transcoding state.
 */
class KeynoteDetailAdapter : ItemDelegate<KeynoteDetail, BindingViewHolder2<ItemKeynoteDisplayBinding>>() {
    override fun bind(
        holder: BindingViewHolder2<ItemKeynoteDisplayBinding>,
        data: KeynoteDetail,
        position: Int,
        selected: Boolean,
        expanded: Boolean
    ) {
        holder.viewBinding.keynoteName.isEnabled = data.keynoteStatus != LiveContentStatus.FAILED
        holder.viewBinding.keynoteName.text = data.keynoteName
        holder.viewBinding.iconKeynote.alpha = if (data.keynoteStatus != LiveContentStatus.FAILED) 1f else 0.4f
        holder.viewBinding.iconKeynote.setImageResource(DrawableResIds.icon_ppt)
        // Uploader names longer than four characters are cut to four plus "...".
        holder.viewBinding.keynoteUploader.text = buildString {
            append(if (data.creatorName.length > 4) data.creatorName.take(4) + "..." else data.creatorName)
            append(" 上传")
        }
        when (data.keynoteStatus) {
            LiveContentStatus.IN_PROGRESS -> {
                holder.viewBinding.keynoteState.visibility = View.VISIBLE
                holder.viewBinding.keynoteState.text = "转码中"
                holder.viewBinding.keynoteState.setTextColor(holder.itemView.context.getColor(R.color.metis_primary))
            }
            LiveContentStatus.FAILED -> {
                holder.viewBinding.keynoteState.visibility = View.VISIBLE
                holder.viewBinding.keynoteState.text = "转码失败"
                holder.viewBinding.keynoteState.setTextColor(0xFFFF4845.toInt())
            }
            else -> holder.viewBinding.keynoteState.visibility = View.GONE
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder2<ItemKeynoteDisplayBinding> =
        BindingViewHolder2(ItemKeynoteDisplayBinding.inflate(inflater, parent, false))
}
