/*
 * Exposes one app dimension resource id as an int constant; the private constructor prevents
 * instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's dimensions that callers name through this holder; each value is the app R id of the same name. */
public final class UiDimens {
    public static final int text_normal = R.dimen.text_normal;

    private UiDimens() {
    }
}
