/*
 * Binds one video entry of a live class detail to a keynote-style list row. createViewHolder
 * inflates the row binding. bind hands the binding, the item and the row's context to syncUIState,
 * which writes the name, icon, uploader label and status label from the item's fields. Only the
 * item decides the row's look.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bramenia.android.metis.ca.databinding.ItemKeynoteDisplayBinding
import com.bramenia.android.metis.ca.home.live.LiveClassDetail

/**
 * Suppressed because the uploader label is built by concatenating strings in code.
 */
@SuppressLint("SetTextI18n")
class VideoDetailAdapter : ItemDelegate<LiveClassDetail.VideoDetail, BindingViewHolder<ItemKeynoteDisplayBinding>>() {
    /**
     * Called when the list needs a new row. The holder keeps the binding, so bind reaches the
     * row's views without lookups.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemKeynoteDisplayBinding> {
        // Inflated without attaching to the parent, since the list attaches row views itself.
        return BindingViewHolder(ItemKeynoteDisplayBinding.inflate(inflater, parent, false))
    }

    /**
     * position, isSelected and isFirst are not read, so the same item always binds to the same
     * look wherever it sits.
     */
    override fun bind(
        holder: BindingViewHolder<ItemKeynoteDisplayBinding>,
        data: LiveClassDetail.VideoDetail,
        position: Int,
        isSelected: Boolean,
        isFirst: Boolean
    ) {
        holder.viewBinding.apply {
            syncUIState(this,data, holder.itemView.context)
        }
    }
    /**
     * 同步UI状态的方法
     * @param vb 视频绑定对象，用于同步UI
     * @param keynote 讲义信息，包含讲义的相关数据
     * @param context 用于读取状态文字颜色的上下文
     */
    private fun syncUIState(vb: ItemKeynoteDisplayBinding,keynote: LiveClassDetail.VideoDetail, context: Context) {
        // 根据讲义状态决定是否启用UI
        val enable = keynote.videoStatus!=LiveClassDetail.LiveContentStatus.FAILED
        // enable is false only for FAILED. Example: a FAILED item gets a disabled name and an icon
        // at alpha 0.5, while IN_PROGRESS, SUCCESS and null items stay at alpha 1 and enabled.
        vb.apply {
            // 设置UI元素是否启用
            this.keynoteName.isEnabled=enable
            // 设置讲义名称
            this.keynoteName.text=keynote.videoName
            // 设置图标透明度，根据是否启用UI动态调整
            this.iconKeynote.alpha=if (enable) 1f else 0.5f
            // 设置图标资源，始终使用 icon_video
            this.iconKeynote.setImageResource(DrawableResIds.icon_video)
            // 设置上传者信息，超出4个字符时截断并添加省略号
            this.keynoteUploader.text=
                StringBuilder().apply {
                    this.append(
                        if (keynote.creatorName.length>4) {
                            // Example: creator "ABCDEF" gives "ABCD..." and the label reads
                            // "ABCD... 上传"; four or fewer characters are kept whole.
                            keynote.creatorName.take(4) + "..."
                        } else keynote.creatorName
                    )
                    // The suffix comes after the name, whether shortened or not, so every label
                    // ends with it.
                    this.append(" 上传")
                }.toString()
            // 根据转码状态设置状态文本和颜色
            when(keynote.videoStatus) {
                // Each branch sets visibility explicitly, so a holder bound earlier to another
                // item does not keep its label.
                LiveClassDetail.LiveContentStatus.IN_PROGRESS ->{
                    this.keynoteState.visibility =View.VISIBLE
                    this.keynoteState.text="转码中"
                    // This colour is resolved from a colour resource through the row's context, so
                    // it needs a context that can read app resources.
                    this.keynoteState.setTextColor(context.getColor(ColorResourceIds.metis_primary))
                }
                LiveClassDetail.LiveContentStatus.FAILED ->{
                    this.keynoteState.visibility =View.VISIBLE
                    this.keynoteState.text="转码失败"
                    // Hard-coded opaque colour, unlike the colour resource used for the
                    // in-progress state.
                    this.keynoteState.setTextColor(0xffff4845.toInt())
                }
                // A null status hides the label like success, and the row stays enabled because
                // only FAILED disables it.
                LiveClassDetail.LiveContentStatus.SUCCESS, null ->{
                    // GONE rather than INVISIBLE, so a row without a status label gives up that
                    // label's space.
                    this.keynoteState.visibility = View.GONE
                }
                else->{}
            }

        }
    }

}
