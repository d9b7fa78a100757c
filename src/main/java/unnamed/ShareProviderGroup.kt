package unnamed

import android.app.Activity

abstract class ShareProviderGroup: ShareHandler {

    /**
     * Rebuilt on each access from every provider's classes in provider order; duplicates are kept.
     */
    final override val shareDataClasses: List<Class<out SerializableTag>>
        get() {
            val data = arrayListOf<Class<out SerializableTag>>()
            providers.forEach {
                data.addAll(it.shareDataClasses)
            }
            return data
        }

    abstract val providers: List<ShareHandler>

    final override fun handleShare(activity: Activity, shareData: SerializableTag, shareCallback: ShareCallback): Boolean {
        // Providers are tried in order and the first returning true wins; an empty list returns
        // false.
        for (provider in providers) {
            if (provider.handleShare(activity, shareData, shareCallback)) {
                return true
            }
        }
        return false
    }
}
