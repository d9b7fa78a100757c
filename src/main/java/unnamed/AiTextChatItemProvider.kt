/*
 * Binds AI text chat messages into a list item view. The full bind styles the bubble by the
 * sentence's role, sets the tip and retry state, makes the text link-clickable and selectable,
 * applies the cover and binds the audio controls. The partial bind sets the text only when it has
 * changed and refreshes the tip state. It rebinds the audio controls only for text or
 * audio-playing payloads. The audio controls appear only once the whole text is displayed.
 */
package unnamed

import com.bramenia.android.metis.imagePreview.ViewClickHelper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextItemBinding

/**
 * 文本消息类型
 */
class AiTextChatItemProvider :
    ItemDelegate<AITextChatItem, BindingViewHolder<MetisThothViewChatTextItemBinding>>() {

    companion object {
        private const val TAG = "AITextChatItemProvider"
    }

    /**
     * Full bind for a fresh or recycled holder, so every view state, including the audio listener,
     * is set again from data.
     */
    override fun bind(
        holder: BindingViewHolder<MetisThothViewChatTextItemBinding>,
        data: AITextChatItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        AppLog.log(
            TAG,
            "onBindViewHolder position:$position displayLength:${data.displayLength} contentLength:${data.content.length}"
        )
        val role = data.originSentence.role
        ChatBubbleUtils.applyBubbleStyle(role, holder.viewBinding.chatBackground, holder.viewBinding.root)
        ChatBubbleUtils.applyTipState(
            isSendFailed = data.isSendFailed,
            isIllegal = data.isIllegal,
            ivTip = holder.viewBinding.ivTip,
            onRetryClick = { data.onRetryClick(data) }
        )
        // The movement method makes links in the text clickable, and the callback supplies the
        // text-selection action mode.
        holder.viewBinding.tvContent.apply {
            movementMethod = LinkMovementMethod.getInstance()
            customSelectionActionModeCallback =
                TextActionModeCallback(context, holder.viewBinding.tvContent)
        }
        val contentText = data.getDisplayContentByState(holder.viewBinding.root.context)
        holder.viewBinding.tvContent.text = contentText
        ChatBubbleUtils.applyCover(
            data,
            holder.viewBinding.tvContent,
            holder.viewBinding.root,
            holder.viewBinding.layoutCover
        )
        holder.viewBinding.tvContent.text = contentText
        bindAudioControls(holder, data)
    }

    override fun partialBind(
        holder: BindingViewHolder<MetisThothViewChatTextItemBinding>,
        data: AITextChatItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean,
        payload: List<Any>
    ) {
        AppLog.log(
            TAG,
            "onBindViewHolderWithPayload position:$position payload:$payload displayLength:${data.displayLength} contentLength:${data.content.length}"
        )
        val displayText = data.getDisplayContentByState(holder.viewBinding.root.context)
        // The text is assigned only when it differs from what is shown, so a payload that leaves
        // the text unchanged skips the set.
        if (displayText != holder.viewBinding.tvContent.text) {
            holder.viewBinding.tvContent.text = displayText
        }
        ChatBubbleUtils.applyTipState(
            isSendFailed = data.isSendFailed,
            isIllegal = data.isIllegal,
            ivTip = holder.viewBinding.ivTip,
            onRetryClick = { data.onRetryClick(data) }
        )

        // Audio visibility depends on how much of the text is displayed, so a text change must
        // also rebind the audio controls. Other payloads leave the audio views as they are.
        if (payload.contains(ContentChangeType.TEXT_CHANGE)
            || payload.contains(ContentChangeType.AUDIO_PLAYING_STATE_CHANGE)
        ) {
            bindAudioControls(holder, data)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothViewChatTextItemBinding> {
        val binding = MetisThothViewChatTextItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * The loop limit of Integer.MAX_VALUE keeps the animation repeating. Loading it through Glide
     * lets the clear call in bindAudioControls detach it later.
     */
    private fun loadAnimatedIcon(view: ImageView, resId: Int) {
        val drawable = WebPDrawable.fromResource(view.context, resId)
        drawable.setLoopLimit(Integer.MAX_VALUE)
        Glide.with(view.context)
            .load(drawable)
            .into(view)
    }

    private fun bindAudioControls(
        holder: BindingViewHolder<MetisThothViewChatTextItemBinding>,
        data: AITextChatItem
    ) {
        // For example, displayLength 12 of a 20-character content hides the audio controls. At 20
        // of 20 they show if the other two flags also allow it.
        val isContentFullyDisplayed = data.displayLength == data.content.length
        // The URL is captured at bind time, and the click handler compares the sentence's current
        // URL against it.
        val audioUrl = data.originSentence.audioUrl
        val shouldShowAudio = data.showAudio && isContentFullyDisplayed &&
                data.originSentence.shouldShowAudio()
        if (shouldShowAudio) {
            holder.viewBinding.apply {
                audioPlayContainer.visibility = View.VISIBLE
                if (data.isAudioPlaying) {
                    ivAudioController.setImageResource(VoiceIconResources.metis_thoth_ic_stop_audio)
                    loadAnimatedIcon(
                        ivAudioProgress,
                        VoiceIconResources.metis_thoth_chat_speech_progress_playing
                    )
                } else {
                    ivAudioController.setImageResource(VoiceIconResources.metis_thoth_ic_start_audio)
                    Glide.with(ivAudioProgress.context).clear(holder.viewBinding.ivAudioProgress)
                    ivAudioProgress.setImageResource(VoiceIconResources.metis_thoth_ic_audio_init)
                }
            }
            ViewClickHelper.setClickListenerSafe(holder.viewBinding.audioPlayContainer) {
                // When this item is playing and its URL is unchanged, onAudioClick is called once
                // with an empty string. Otherwise it is called with an empty string, and a second
                // call with the captured URL is posted so it runs after the current message.
                if (data.isAudioPlaying && data.originSentence.audioUrl == audioUrl) {
                    data.onAudioClick("")
                } else {
                    data.onAudioClick("")
                    holder.viewBinding.audioPlayContainer.post {
                        data.onAudioClick(audioUrl!!)
                    }
                }
            }
        } else {
            // The listener is removed and the container hidden, so a recycled view keeps no
            // listener from a previous item.
            ViewClickHelper.setClickListenerSafe(holder.viewBinding.audioPlayContainer, null)
            holder.viewBinding.audioPlayContainer.visibility = View.GONE
        }
    }
}
