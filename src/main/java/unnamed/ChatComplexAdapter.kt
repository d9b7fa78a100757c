/*
 * Binds AI chat items made of mixed content parts into one complex layout inside a bubble. A full
 * bind styles the bubble and shows the failure or illegal tip with a retry action. It drops audio
 * parts unless showAudio is set and hands the remaining parts to the layout. The cover is
 * refreshed right after binding and again whenever the layout reports its resources ready. A
 * partial bind reads only the first payload and patches the layout with the last content part, so
 * it relies on that part being the one that changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatComplexItemBinding

/**
 * Complex形式的对话列表适配器
 */
internal class ChatComplexAdapter : ItemDelegate<AIComplexChatItem, BindingViewHolder<MetisThothViewChatComplexItemBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatComplexItemBinding>,
        data: AIComplexChatItem,
        position: Int,
        isFirstItem: Boolean,
        isLastItem: Boolean
    ) {
        // 设置整个Item背景区域背景
        ChatBubbleUtils.applyBubbleStyle(data.originSentence.role, holder.viewBinding.chatBackground, holder.viewBinding.root)

        // 设置错误提示
        ChatBubbleUtils.applyTipState(data.isSendFailed, data.isIllegal, holder.viewBinding.ivTip) {
            // 重新发送
            data.onRetryClick(data)
        }

        // 设置自定义内容区域显示
        val checkLoadFinished = {
            ChatBubbleUtils.applyCover(data, holder.viewBinding.complexLayout, holder.viewBinding.root, holder.viewBinding.layoutCover)
        }

        // Set before setContent, replacing any listener left from the view's previous item, so
        // each ready event refreshes the cover for this item and notifies it.
        holder.viewBinding.complexLayout.onResourcesReadyListener = {
            checkLoadFinished()
            data.onImageReady()
        }

        // With showAudio false, parts [text, audio, image] become [text, image].
        val displayFilteredContent = if (data.showAudio) {
            data.displayContent
        } else {
            data.displayContent.filter { it !is Sentence.Content.AudioContent }
        }

        holder.viewBinding.complexLayout.setContent(
            data.originSentence.role,
            displayFilteredContent,
            data.onButtonClick,
            data.onAudioClick,
            data.isAudioPlaying,
        )
        // Also checked immediately, not only through the ready callback.
        checkLoadFinished()
    }

    override fun partialBind(
        holder: BindingViewHolder<MetisThothViewChatComplexItemBinding>,
        data: AIComplexChatItem,
        position: Int,
        isFirstItem: Boolean,
        isLastItem: Boolean,
        payload: List<Any>
    ) {
        // Only the last part is examined; if its type does not match the payload, nothing is
        // updated.
        val item = data.displayContent.lastOrNull()
        when (payload.firstOrNull()) {
            ContentChangeType.TEXT_CHANGE -> {
                if (item is Sentence.Content.TextContent) {
                    holder.viewBinding.complexLayout.updateTextPart(item)
                }
            }
            ContentChangeType.NEW_TEXT -> {
                if (item is Sentence.Content.TextContent) {
                    holder.viewBinding.complexLayout.addTextPart(item)
                }
            }
            ContentChangeType.NEW_IMAGE -> {
                if (item is Sentence.Content.ImageContent) {
                    holder.viewBinding.complexLayout.addImagePart(item)
                }
            }
            ContentChangeType.NEW_BUTTON -> {
                if (item is Sentence.Content.ButtonContent) {
                    holder.viewBinding.complexLayout.addButtonPart(item, data.onButtonClick)
                }
            }
            ContentChangeType.NEW_AUDIO -> {
                if (item is Sentence.Content.AudioContent) {
                    holder.viewBinding.complexLayout.addAudioPart(
                        item,
                        data.onAudioClick,
                        data.isAudioPlaying,
                    )
                }
            }
            // Needs no content part; only the playing flag is pushed to the layout.
            ContentChangeType.AUDIO_PLAYING_STATE_CHANGE -> {
                holder.viewBinding.complexLayout.refreshAudioState(data.isAudioPlaying)
            }
            else -> {}
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewChatComplexItemBinding> {
        return BindingViewHolder(MetisThothViewChatComplexItemBinding.inflate(inflater, parent, false))
    }
}
