/*
 * Binds one keynote row in a multi-type list. The file name picks the icon, the creator's name is
 * shortened into the uploader line, and the transcode status decides whether the row is dimmed and
 * which label shows. createViewHolder inflates the row binding and bind fills it for each
 * position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.ItemKeynoteDisplayBinding
import com.bramenia.android.metis.ca.home.live.LiveClassDetail
import kotlin.Unit

/**
 * 课件列表项，显示课件名称、上传者和转码状态
 */
class KeynoteDetailAdapter() : ItemDelegate<LiveClassDetail.KeynoteDetail, BindingViewHolder<ItemKeynoteDisplayBinding>>() {
    /**
     * For example, "slides.pptx" and "slides.ppt" give the ppt icon, "a.pdf" gives the pdf icon,
     * and "notes.doc" gives the image icon.
     */
    @DrawableRes
    fun iconForFileName(resName: String) : Int {
        return when {
            // Matching is case-sensitive, so ".PPT" or ".PDF" falls through to the image icon.
            resName.endsWith(".ppt") || resName.endsWith(".pptx") -> R.drawable.icon_ppt
            resName.endsWith(".pdf") -> R.drawable.icon_pdf
            else -> R.drawable.icon_img
        }
    }

    override fun bind(
        holder: BindingViewHolder<ItemKeynoteDisplayBinding>,
        data: LiveClassDetail.KeynoteDetail,
        position: Int,
        isActive: Boolean,
        animated: Boolean
    ) {
        // A null status counts as not failed, so the row stays enabled.
        val isNotFailed = data.keynoteStatus != LiveClassDetail.LiveContentStatus.FAILED

        // Only a failed item disables its name view.
        holder.viewBinding.keynoteName.isEnabled = isNotFailed
        holder.viewBinding.keynoteName.text = data.keynoteName
        // Failed items are dimmed to half opacity and their name is disabled.
        holder.viewBinding.iconKeynote.alpha = if (isNotFailed) 1.0f else 0.5f
        // The icon is chosen from the keynote's own name, not the creator's.
        holder.viewBinding.iconKeynote.setImageResource(iconForFileName(data.keynoteName))
        // Names longer than four characters are cut to four plus "...", e.g. "ABCDEFG" becomes
        // "ABCD...".
        holder.viewBinding.keynoteUploader.text = buildString {
           append(
               if (data.creatorName.length > 4) {
                   "${data.creatorName.take(4)}..."
               } else {
                   data.creatorName
               }
           )
           // The suffix follows the name, cut or not. For example, "张三" gives "张三 上传".
           append(" 上传")
       }

        // Every listed branch sets visibility, so a recycled holder never keeps the state label
        // from its previous item.
        when (data.keynoteStatus) {
            // While transcoding, the label uses the app's primary colour, resolved through the
            // row's context.
            LiveClassDetail.LiveContentStatus.IN_PROGRESS -> {
                holder.viewBinding.keynoteState.visibility = View.VISIBLE
                holder.viewBinding.keynoteState.text = "转码中"
                holder.viewBinding.keynoteState.setTextColor(holder.itemView.context.getColor(R.color.metis_primary))
            }
            LiveClassDetail.LiveContentStatus.FAILED -> {
                holder.viewBinding.keynoteState.visibility = View.VISIBLE
                holder.viewBinding.keynoteState.text = "转码失败"
                // 0xFFFF4845 is beyond Int range, so Kotlin reads it as a Long, and toInt turns it
                // into the ARGB int that setTextColor takes.
                holder.viewBinding.keynoteState.setTextColor(0xFFFF4845.toInt())
            }
            // No label is shown for a successful transcode or an unknown status.
            LiveClassDetail.LiveContentStatus.SUCCESS, null -> {
                holder.viewBinding.keynoteState.visibility = View.GONE
            }
            else -> Unit
        }

    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemKeynoteDisplayBinding> {
        // attachToParent is false because the list attaches the row itself.
        val binding = ItemKeynoteDisplayBinding.inflate(layoutInflater, parent, false)
        // The holder keeps the binding, so bind reaches views through viewBinding without looking
        // them up.
        return BindingViewHolder(binding)
    }
}
