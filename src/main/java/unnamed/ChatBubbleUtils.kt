/*
 * Stateless helpers that style one chat row's views when the row is bound. They set the bubble's
 * background and side by role, show the failure or warning tip, fold long content under a cover,
 * and load the row's image with Glide. Each method rewrites every property it may have set
 * earlier, such as visibility, listeners and height, so a view bound before to another item is
 * fully reset.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.bramenia.android.metis.thoth.api.ChatRole
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatImageItemBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatItemCoverBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.Unit

/** Bubble, failure tip, fold cover and image of the essay chat rows. */
object ChatBubbleUtils {

    /** A folded message taller than this shows the cover and its "show more" button. */
    private const val FOLDED_MAX_HEIGHT_DP = 360

    /** User bubbles stand on the right in the user colour, AI bubbles on the left. */
    fun applyBubbleStyle(role: ChatRole, bubbleView: View, rootView: View) {
        // Only ChatRole.USER gets the user look; every other role is styled as AI.
        val isUser = role == ChatRole.USER
        bubbleView.setBackgroundResource(
            if (isUser) VoiceIconResources.metis_thoth_composition_chat_item_user_bg
            else VoiceIconResources.metis_thoth_composition_chat_item_ai_bg
        )
        (bubbleView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // A bias of 1 pushes the bubble to the end of its constraint span and 0 to the start.
            // Parent params of any other type leave the side unchanged.
            it.horizontalBias = if (isUser) 1f else 0f
            bubbleView.layoutParams = it
        }
        // The root lays out again so the row is remeasured around the restyled bubble.
        rootView.requestLayout()
    }

    /** A failed message shows a retry icon that resends it; a refused one shows a warning. */
    fun applyTipState(isSendFailed: Boolean, isIllegal: Boolean, ivTip: ImageView, onRetryClick: () -> Unit) {
        ivTip.visibility = if (isSendFailed || isIllegal) View.VISIBLE else View.GONE
        // Failure wins over illegal when both flags are set, so such a row shows the retry icon.
        when {
            isSendFailed -> {
                ivTip.setImageResource(VoiceIconResources.metis_thoth_icon_retry)
                ivTip.setOnClickListener { onRetryClick() }
            }
            isIllegal -> {
                ivTip.setImageResource(VoiceIconResources.metis_thoth_svg_icon_toast_warning)
                // The listener is cleared in every non-retry case so that a click never resends a
                // message that has not failed.
                ivTip.setOnClickListener(null)
            }
            else -> ivTip.setOnClickListener(null)
        }
    }

    /**
     * Folds a long message that is not expanded: its content is cut to the folded height and the
     * cover with "show more" is shown; a click on it expands the item. Measured after layout.
     */
    fun applyCover(item: ChatItem, contentView: View, rootView: View, cover: MetisThothViewChatItemCoverBinding) {
        cover.coverGroup.visibility = View.GONE
        val params = contentView.layoutParams
        // Resetting the height to WRAP_CONTENT first lets the content measure at its full height.
        // A view folded for an earlier item would otherwise keep the cut height and never unfold.
        if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView.layoutParams = params
        }
        if (item.getIsExpanded()) return
        // doOnLayout waits for the next layout when one is pending, as it is after the params
        // change above.
        contentView.doOnLayout { view ->
            val maxHeight = (FOLDED_MAX_HEIGHT_DP * view.resources.displayMetrics.density).toInt()
            if (view.height <= maxHeight) return@doOnLayout
            view.layoutParams = view.layoutParams.also { it.height = maxHeight }
            cover.ivCover.setImageResource(VoiceIconResources.metis_thoth_svg_composition_cover_transpant)
            cover.ivShowMore.setImageResource(VoiceIconResources.metis_thoth_svg_composition_chat_show_more)
            cover.coverGroup.visibility = View.VISIBLE
            cover.ivShowMore.setOnClickListener { item.invokeOnExpandClick() }
            rootView.requestLayout()
        }
    }

    /** Loads the chat image; onImageReady runs once it is shown or has failed, so the list can scroll. */
    fun loadChatImage(item: ChatItem, uri: Uri, binding: MetisThothViewChatImageItemBinding, onImageReady: () -> Unit) {
        Glide.with(binding.ivImage)
            .load(uri)
            .placeholder(VoiceIconResources.metis_thoth_chat_placeholder)
            .error(VoiceIconResources.metis_thoth_chat_error_placeholder)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to show the error drawable or the image itself;
                // this callback only signals that loading has finished.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onImageReady()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onImageReady()
                    return false
                }
            })
            .into(binding.ivImage)
        binding.root.tag = item
    }

}
