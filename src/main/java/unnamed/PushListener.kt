package unnamed

import android.content.Context

/**
 * The listener PushTargetManager gives the chosen push target: reports arrivals and clicks to the
 * push analysis host, then hands each push to the handler.
 */
class PushListener(
    private val handler: PushCallback,
    private val hostWithScheme: String,
    private val naId: Int
) : PushCallback {

    /** A custom (in-app) message. */
    override fun onCustomMessage(context: Context, host: PushInfo) {
        handler.onCustomMessage(context, host)
    }

    /** A notification was clicked. */
    override fun onNotificationClicked(context: Context, host: PushInfo) {
        PushAnalytics.reportClick(context, hostWithScheme, host, naId)
        handler.onNotificationClicked(context, host)
    }

    /** A notification arrived. */
    override fun onNotificationArrived(context: Context, host: PushInfo) {
        PushAnalytics.reportArrive(context, hostWithScheme, host, naId)
        handler.onNotificationArrived(context, host)
    }
}
