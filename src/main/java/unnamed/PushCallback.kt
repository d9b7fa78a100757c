/*
 * Implemented by PushListener, which reports clicks and arrivals and then forwards each of these
 * three calls to another PushCallback.
 */
package unnamed

import android.content.Context

/**
 * What the chosen push target hands over: a custom message, a notification click or a notification
 * arrival, each with the context and the push.
 */
interface PushCallback {
    fun onCustomMessage(context: Context, info: PushInfo)
    fun onNotificationClicked(context: Context, info: PushInfo)
    fun onNotificationArrived(context: Context, info: PushInfo)
}
