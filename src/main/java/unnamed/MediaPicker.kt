/*
 * Builds a start-for-result launcher bound to the given activity, which takes an Intent and yields
 * the returned Intent, possibly null.
 */
package unnamed

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.bramenia.android.metislive.pickmedia.comonstart.StartForResultContract

object MediaPicker {

    /**
     * 创建Launcher
     */
    @JvmStatic
    fun createLauncher(activity: FragmentActivity): StartResultLauncher<Intent, Intent?> {
        return StartResultLauncherFactory.createLauncher(activity, StartForResultContract())
    }
}
