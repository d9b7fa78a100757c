package unnamed

import android.graphics.drawable.Drawable

class GuideImageLoadListener(
    private val chatGuide: CompositionChatGuide
) : ww5<Drawable> {
    /**
     * Returning true means the request target never receives the drawable; it is set on the robot
     * view here.
     */
    override fun c(
        resource: Drawable?,
        model: Any?,
        target: r17<Drawable>?,
        dataSource: b61?,
        isFirstResource: Boolean
    ): Boolean {
        chatGuide.guideContainer.headerRobot.ivRobot.setImageDrawable(resource)
        return true
    }

    /**
     * Returning false leaves failure handling to the default path.
     */
    override fun b(
        e: mf2?,
        model: Any?,
        target: r17<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
