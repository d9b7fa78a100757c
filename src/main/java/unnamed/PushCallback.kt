package unnamed

import android.content.Context

/**
 * Lifecycle hooks a page receives from its host; each call gets the context and that host.
 */
interface PushCallback {
    fun onCustomMessage(context: Context, info: PushInfo)
    fun onNotificationClicked(context: Context, info: PushInfo)
    fun onNotificationArrived(context: Context, info: PushInfo)
}
