/*
 * Combines several share handlers into one: it offers the union of their data classes and passes a
 * share to each provider in list order.
 */
package unnamed

import android.app.Activity

abstract class ShareProviderGroup: ChannelShareHandler {

    final override fun getShareDataClasses(): MutableList<Class<out SerializableTag>> {
        val data = arrayListOf<Class<out SerializableTag>>()
        providers.forEach {
            data.addAll(it.getShareDataClasses())
        }
        return data
    }

    abstract val providers: List<ChannelShareHandler>

    /**
     * The first provider that returns true ends the loop, and false means no provider handled it.
     */
    final override fun handleShare(activity: Activity, shareData: SerializableTag, shareCallback: ChannelShareCallback): Boolean {
        for (provider in providers) {
            if (provider.handleShare(activity, shareData, shareCallback)) {
                return true
            }
        }
        return false
    }
}
