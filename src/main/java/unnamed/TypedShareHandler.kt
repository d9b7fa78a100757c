/*
 * Routes a share request to a subclass that handles exactly one SerializableTag type. The type is
 * read by reflection from the subclass's generic superclass, offered through getShareDataClasses
 * and matched in handleShare. A matching request runs createShareMenu first. A null result lets
 * doShare run with the data cast to that type; a non-null result goes straight to the callback,
 * and doShare never runs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.lang.reflect.ParameterizedType

abstract class TypedShareHandler<ShareData : SerializableTag> :
    ChannelShareHandler {

    /**
     * Returns null when sharing can proceed, otherwise an error message for the callback.
     */
    abstract fun createShareMenu(context: Context): InstallStatus?

    override fun getShareDataClasses(): MutableList<Class<out SerializableTag>> {
        // Returns a one-element list; the class is looked up again through reflection on every
        // call.
        return mutableListOf(getShareDataClass())
    }

    override fun handleShare(
        activity: Activity,
        shareData: SerializableTag,
        shareCallback: ChannelShareCallback
    ): Boolean {
        // Exact class match only; subclasses of ShareData are not handled and return false.
        if (shareData.javaClass == getShareDataClass()) {
            val errorMessage = createShareMenu(activity)
            if (errorMessage == null) {
                doShare(activity, shareData as ShareData, shareCallback)
            } else {
                shareCallback.onResult(errorMessage)
            }
            // True means this handler claimed the data, even when it reported an error.
            return true
        } else {
            return false
        }
    }

    abstract fun doShare(
        activity: Activity,
        shareData: ShareData,
        shareCallback: ChannelShareCallback
    )

    private fun getShareDataClass(): Class<ShareData> {
        // Requires a direct subclass whose superclass binds ShareData to a concrete class;
        // otherwise the casts throw.
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<ShareData>
    }
}
