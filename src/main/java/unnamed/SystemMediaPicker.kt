/*
 * Creates a launcher for the system media picker, bound to the activity, with a String input and a
 * nullable Uri result.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.pick.sys.Pick

object SystemMediaPicker {

    @JvmStatic
    fun pickMedia(activity: FragmentActivity): StartResultLauncher<String, Uri?> {
        // Pick supplies the contract: a String input and a nullable Uri result when nothing is
        // picked.
        return StartResultLauncherFactory.createLauncher<String, Uri?>(activity, Pick())
    }
}
