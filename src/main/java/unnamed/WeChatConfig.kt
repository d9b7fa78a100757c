/*
 * Implementers supply the app id and an icon resource. getDefaultThumbResId turns an id of 0 into
 * null, so callers can tell no icon is set.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * The WeChat share settings: the WeChat app id and the icon shown on shared messages, used as
 * the thumbnail when a share brings none.
 */
interface WeChatConfig {
    val appId: String

    @get:DrawableRes
    val id: Int

    fun getDefaultThumbResId(): Int? = id.takeIf { it != 0 }
}
