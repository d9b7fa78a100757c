package unnamed

import android.content.Context

/**
 * Lifecycle hooks a page receives from its host; each call gets the context and that host.
 */
interface PushCallback {
    fun onEnter(context: Context, host: PushInfo)
    fun onExit(context: Context, host: PushInfo)
    fun onRefresh(context: Context, host: PushInfo)
}
