/*
 * When any DialogFragment starts, masks its window's content view. The mask is the eye-shield
 * color while dark mode is enabled and transparent otherwise, and because the color is chosen at
 * each start, a mode change applies from the next start.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.teacher.R

class EyeShieldFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(
        fm: FragmentManager,
        f: Fragment,
    ) {
        super.onFragmentStarted(fm, f)
        if (f is androidx.fragment.app.DialogFragment) {
            val color = if (ThemeManager.enableDarkMode) eyeShieldColor else Color.TRANSPARENT
            MaskThemeHelper
                .applyMaskToView(
                    f.dialog?.window?.decorView?.findViewById<View>(android.R.id.content),
                    color,
                )
        }
    }

    companion object {

        /**
         * Resolves the color once, from the application instance, on first access.
         */
        private val eyeShieldColorLazy = lazy {
            ContextCompat.getColor(MetisApplication.getInstance(), R.color.eye_shield)
        }
        val eyeShieldColor by eyeShieldColorLazy
    }
}
