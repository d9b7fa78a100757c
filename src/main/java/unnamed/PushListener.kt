/*
 * Wraps another PushCallback: custom messages pass straight through with no report, while clicks
 * and arrivals are first reported through PushAnalytics with hostWithScheme and naId unchanged,
 * then forwarded with the same context and info.
 */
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
    override fun onCustomMessage(context: Context, info: PushInfo) {
        handler.onCustomMessage(context, info)
    }

    /** A notification was clicked. */
    override fun onNotificationClicked(context: Context, info: PushInfo) {
        // The report runs before the handler, so the click is reported even when the handler later
        // throws; if the report itself throws, the handler is not called.
        PushAnalytics.reportClick(context, hostWithScheme, info, naId)
        handler.onNotificationClicked(context, info)
    }

    /** A notification arrived. */
    override fun onNotificationArrived(context: Context, info: PushInfo) {
        PushAnalytics.reportArrive(context, hostWithScheme, info, naId)
        handler.onNotificationArrived(context, info)
    }
}
