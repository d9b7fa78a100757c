package unnamed

import android.graphics.drawable.Drawable
import com.github.penfeizhou.animation.webp.WebPDrawable
import kotlinx.coroutines.launch

class AnimationEndCallback(
    private val webPDrawable: WebPDrawable,
    private val chatGuide: CompositionChatGuide
) : l9() {
    /**
     * Unregisters itself first so the guide resumes only once per animation end.
     */
    override fun b(drawable: Drawable?) {
        webPDrawable.unregisterAnimationCallback(this)
        chatGuide.scope.launch {
            chatGuide.awaitChatGuide()
        }
    }
}
