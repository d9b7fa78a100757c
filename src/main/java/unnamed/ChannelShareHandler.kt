/*
 * A pluggable share channel. It lists the share data classes it supports, and handleShare's return
 * value tells whether it took a given share.
 */
package unnamed

import android.app.Activity

interface ChannelShareHandler {

    /**
     * Returns whether this handler took the share.
     */
    fun handleShare(activity: Activity, shareData: SerializableTag, shareCallback: ChannelShareCallback): Boolean

    /**
     * Data types this handler can share.
     */
    fun getShareDataClasses(): MutableList<Class<out SerializableTag>>
}
