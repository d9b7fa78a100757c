/*
 * Binds an AudioDetail to a keynote list row, filling in the name, an audio icon, a shortened
 * uploader label and a transcoding-state tag. Only the FAILED status disables the name and dims
 * the icon to 0.4 alpha, and it also shows the failure tag in a fixed colour. IN_PROGRESS shows
 * its tag in the primary colour, while SUCCESS or null hides the tag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.ItemKeynoteDisplayBinding
import com.bramenia.android.metis.ca.home.live.LiveClassDetail.AudioDetail
import com.bramenia.android.metis.ca.home.live.LiveClassDetail.LiveContentStatus

class KeynoteDisplayAdapter : ItemDelegate<AudioDetail, BindingViewHolder<ItemKeynoteDisplayBinding>>() {
    override fun bind(
        holder: BindingViewHolder<ItemKeynoteDisplayBinding>,
        data: AudioDetail,
        position: Int,
        selected: Boolean,
        expanded: Boolean
    ) {
        // Enabled state and alpha both depend only on FAILED, so IN_PROGRESS rows stay fully
        // enabled and opaque.
        holder.viewBinding.keynoteName.isEnabled = data.audioStatus != LiveContentStatus.FAILED
        holder.viewBinding.keynoteName.text = data.audioName
        holder.viewBinding.iconKeynote.alpha = if (data.audioStatus != LiveContentStatus.FAILED) 1f else 0.4f
        holder.viewBinding.iconKeynote.setImageResource(DrawableResIds.icon_audio)
        holder.viewBinding.keynoteUploader.text = buildString {
            // Names longer than four characters are cut to four characters plus an ellipsis. For
            // example, a six-character name shows its first four characters, then "...", then "
            // 上传".
            append(
                if (data.creatorName.length > 4) {
                    data.creatorName.take(4) + "..."
                } else {
                    data.creatorName
                }
            )
            append(" 上传")
        }

        when (data.audioStatus) {
            LiveContentStatus.IN_PROGRESS -> {
                holder.viewBinding.keynoteState.visibility = View.VISIBLE
                holder.viewBinding.keynoteState.text = "转码中"
                holder.viewBinding.keynoteState.setTextColor(
                    holder.itemView.context.getColor(R.color.metis_primary)
                )
            }
            LiveContentStatus.FAILED -> {
                holder.viewBinding.keynoteState.visibility = View.VISIBLE
                holder.viewBinding.keynoteState.text = "转码失败"
                holder.viewBinding.keynoteState.setTextColor(0xFFFF4845.toInt())
            }
            // A null status is treated like SUCCESS, and GONE also frees the tag's layout space.
            null, LiveContentStatus.SUCCESS -> {
                holder.viewBinding.keynoteState.visibility = View.GONE
            }
            else -> {
                // other states leave the state label untouched
            }
        }

    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemKeynoteDisplayBinding> {
        // The binding is inflated with attachToParent false and then wrapped in the holder.
        val view = ItemKeynoteDisplayBinding.inflate(inflater, parent, false)
        return BindingViewHolder(view)
    }
}
