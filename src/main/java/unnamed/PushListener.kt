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
    override fun onEnter(context: Context, host: PushInfo) {
        handler.onEnter(context, host)
    }

    /** A notification was clicked. */
    override fun onExit(context: Context, host: PushInfo) {
        PushAnalytics.reportClick(context, hostWithScheme, host, naId)
        handler.onExit(context, host)
    }

    /** A notification arrived. */
    override fun onRefresh(context: Context, host: PushInfo) {
        PushAnalytics.reportArrive(context, hostWithScheme, host, naId)
        handler.onRefresh(context, host)
    }
}
