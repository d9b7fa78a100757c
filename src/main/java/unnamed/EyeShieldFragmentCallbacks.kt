package unnamed

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.teacher.R

/**
 * Applies the eye-shield mask to dialog fragments when their lifecycle callback fires, so dialogs
 * get the same dark-mode tint as other screens.
 */
class EyeShieldFragmentCallbacks : FragmentManager.k() {

    override fun k(
        fm: FragmentManager,
        f: Fragment,
    ) {
        super.k(fm, f)
        if (f is androidx.fragment.app.c) {
            // Outside dark mode the mask is set to transparent rather than skipped, which clears a
            // tint left from an earlier dark-mode pass.
            val color = if (ThemeManager.enableDarkMode) eyeShieldColor else Color.TRANSPARENT
            MaskThemeHelper
                .applyMaskToView(
                    f.Q()?.window?.decorView?.findViewById<View>(android.R.id.content),
                    color,
                )
        }
    }

    companion object {

        /**
         * Resolved on first use from the application context, so the colour lookup waits until the
         * application instance exists.
         */
        private val eyeShieldColorLazy = lazy {
            ContextCompat.getColor(MetisApplication.getInstance(), R.color.eye_shield)
        }
        val eyeShieldColor by eyeShieldColorLazy
    }
}
