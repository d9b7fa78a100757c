/*
 * Re-exports the lasso colour id from the app R class; the private constructor keeps the holder
 * from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's colours that callers name through this holder; each value is the app R id of the same name. */
public final class EngineColors {
    public static final int conanlive_live_support_engine_color_lasso = R.color.conanlive_live_support_engine_color_lasso;

    private EngineColors() {
    }
}
