/*
 * Chains a WebP animation into the chat guide's thinking animation, which runs as a coroutine on
 * the guide's own scope.
 */
package unnamed

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import android.graphics.drawable.Drawable
import com.github.penfeizhou.animation.webp.WebPDrawable
import kotlinx.coroutines.launch

class AnimationEndCallback(
    private val webPDrawable: WebPDrawable,
    private val chatGuide: CompositionChatGuide
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        // Removing itself first keeps later ends of the same drawable from launching the thinking
        // animation again.
        webPDrawable.unregisterAnimationCallback(this)
        chatGuide.scope().launch {
            chatGuide.playThinkingAnimation()
        }
    }
}
