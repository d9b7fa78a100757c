/*
 * Wraps CustomRotateContract in the app's launcher type for one activity.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.rotate.custom.CustomRotateContract

/**
 * Hands a cached photo (a [BitmapCacheKey] Uri) to the rotate-and-confirm screen; the result carries the Uri to
 * keep (a new one when the photo was turned), or none when the user discarded it.
 */
object ImageStoreLauncher {

    @JvmStatic
    fun create(activity: FragmentActivity): StartResultLauncher<Uri, Uri?> {
        return StartResultLauncherFactory.createLauncher<Uri, Uri?>(activity, CustomRotateContract())
    }
}
