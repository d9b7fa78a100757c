/*
 * Builds a message body from a list of content parts, one child view per part. Two pieces of state
 * last across appends: pendingImages, which counts Glide loads not yet finished, and audioViews,
 * which lets every audio control be switched together. setContent resets both and rebuilds from
 * scratch, while the add and update methods append or change parts in place during streaming.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bramenia.android.metis.thoth.api.ChatRole
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.DimenUtils
import unnamed.EssayActionType
import unnamed.Sentence
import unnamed.VoiceIconResources

/**
 * The body of a rich chat message: its parts ([Sentence.Content]) stacked in order, text, images,
 * the audio control and a row of action buttons. Parts can be appended one by one while a reply
 * streams in. [onResourcesReadyListener] runs each time the images still loading have all been
 * shown or have failed, since the part's height changes then.
 */
class ChatComplexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var onResourcesReadyListener: (() -> Unit)? = null

    /**
     * Raised before each image load starts and lowered when the load succeeds or fails.
     */
    private var pendingImages = 0
    /**
     * Kept so refreshAudioState reaches every audio control without walking the children.
     */
    private val audioViews = ArrayList<ImageView>()

    init {
        orientation = VERTICAL
    }

    fun setContent(
        role: ChatRole,
        content: List<Sentence.Content>,
        onButtonClick: (id: String, action: EssayActionType) -> Unit,
        onAudioClick: (audioUrl: String) -> Unit = {},
        isAudioPlaying: Boolean = false,
    ) {
        // Once the counter is cleared here, a late callback from an earlier image can still fire
        // the ready listener.
        removeAllViews()
        audioViews.clear()
        pendingImages = 0
        content.forEach {
            when (it) {
                is Sentence.Content.TextContent -> addTextPart(it)
                is Sentence.Content.ImageContent -> addImagePart(it)
                is Sentence.Content.ButtonContent -> addButtonPart(it, onButtonClick)
                is Sentence.Content.AudioContent -> addAudioPart(it, onAudioClick, isAudioPlaying)
            }
        }
    }

    /** The streamed text grew: the last text part shows the new text. */
    fun updateTextPart(item: Sentence.Content.TextContent) {
        // Searches children from last to first for a TextView tagged TEXT_TAG, so only the newest
        // text part is updated; if there is none, a new part is appended.
        val textView = (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it is TextView && it.tag == TEXT_TAG } as? TextView
        if (textView == null) addTextPart(item) else textView.text = item.text
    }

    fun addTextPart(item: Sentence.Content.TextContent) {
        addView(TextView(context).apply {
            // The tag marks the views that updateTextPart may rewrite.
            tag = TEXT_TAG
            text = item.text
            // TEXT_CLICK elements are clickable spans (summary and key-point links)
            movementMethod = LinkMovementMethod.getInstance()
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun addImagePart(item: Sentence.Content.ImageContent) {
        // adjustViewBounds keeps the image's aspect ratio at full width.
        val imageView = ImageView(context).apply { adjustViewBounds = true }
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DimenUtils.dpToPx(8, context)
        })
        // Counted before the request starts, so even an immediate callback finds it counted.
        pendingImages++
        Glide.with(imageView)
            .load(item.imageUrl)
            .placeholder(VoiceIconResources.metis_thoth_chat_placeholder)
            .error(VoiceIconResources.metis_thoth_chat_error_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onImageDone()
                    // Returning false lets Glide still show the error drawable.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Posted so the count drops after Glide has put the drawable in the view.
                    imageView.post { onImageDone() }
                    return false
                }
            })
            .into(imageView)
    }

    private fun onImageDone() {
        // Example: with two images loading, the first brings the count to 1 and the second to 0,
        // which fires the listener; content without images never fires it.
        if (pendingImages > 0) pendingImages--
        if (pendingImages == 0) onResourcesReadyListener?.invoke()
    }

    fun addButtonPart(item: Sentence.Content.ButtonContent, onButtonClick: (id: String, action: EssayActionType) -> Unit) {
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        item.buttons.forEach { button ->
            row.addView(TextView(context).apply {
                // A button's first value serves as both its label and the id passed back.
                text = button.first
                setOnClickListener { onButtonClick(button.first, button.second) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = DimenUtils.dpToPx(8, context)
            })
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DimenUtils.dpToPx(8, context)
        })
    }

    fun addAudioPart(item: Sentence.Content.AudioContent, onAudioClick: (audioUrl: String) -> Unit, isAudioPlaying: Boolean) {
        val audioView = ImageView(context)
        // isSelected holds whether this control shows the playing state.
        audioView.setOnClickListener {
            // Tapping while playing sends an empty url, which stops playback.
            onAudioClick(if (audioView.isSelected) "" else item.audioUrl)
        }
        audioViews.add(audioView)
        addView(audioView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DimenUtils.dpToPx(8, context)
        })
        showAudioState(audioView, isAudioPlaying)
    }

    fun refreshAudioState(isAudioPlaying: Boolean) {
        // One state is applied to every audio control of this message.
        audioViews.forEach { showAudioState(it, isAudioPlaying) }
    }

    private fun showAudioState(audioView: ImageView, isAudioPlaying: Boolean) {
        audioView.isSelected = isAudioPlaying
        audioView.setImageResource(
            if (isAudioPlaying) VoiceIconResources.metis_thoth_ic_stop_audio else VoiceIconResources.metis_thoth_ic_start_audio
        )
    }

    private companion object {
        const val TEXT_TAG = "text_part"
    }
}
