package unnamed

import android.content.Context

/**
 * Lifecycle hooks a page receives from its host; each call gets the context and that host.
 */
interface PageCallbacks {
    fun onEnter(context: Context, host: PageHost)
    fun onExit(context: Context, host: PageHost)
    fun onRefresh(context: Context, host: PageHost)
}
