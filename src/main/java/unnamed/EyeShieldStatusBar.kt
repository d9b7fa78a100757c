/*
 * Tints an activity for eye-shield mode: MaskThemeHelper applies a mask color, and the status bar
 * is recolored unless the window is fullscreen. The on or off state comes from
 * ThemeManager.enableDarkMode and is read on every call.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.teacher.R

/**
 * 护眼模式
 */
object EyeShieldStatusBar {
    /**
     * Matched against the activity's fully qualified class name; while the list is empty, every
     * activity is styled.
     */
    private val excludedActivities = listOf<String>()

    fun applyStatusBarStyle(activity: Activity) {
        if (excludedActivities.contains(activity.javaClass.name)) {
            return
        }
        // When the mode is off the mask gets 0, a fully transparent color int.
        MaskThemeHelper.applyMaskToActivity(activity, if (isEyeShieldEnabled) SHIELD_COLOR else 0)
        if (isEyeShieldEnabled && !isFullScreen(activity)) {
            activity.window.statusBarColor = SHIELD_STATUS_BAR_COLOR
        }
    }

    /**
     * Both colors are resolved from the application context on first use and cached afterward.
     */
    private val SHIELD_COLOR by lazy { ContextCompat.getColor(MetisApplication.getInstance(), R.color.eye_shield) }
    private val SHIELD_STATUS_BAR_COLOR by lazy {
        ContextCompat.getColor(
            MetisApplication.getInstance(),
            R.color.eye_shield_status_bar
        )
    }

    /**
     * 是否开启护眼模式
     */
    private val isEyeShieldEnabled: Boolean
        get() = ThemeManager.enableDarkMode

    private fun isFullScreen(activity: Activity): Boolean =
        (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
}
