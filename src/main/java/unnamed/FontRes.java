/*
 * Re-exports one font resource id as a static field; the private constructor blocks instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's fonts that callers name through this holder; each value is the app R id of the same name. */
public final class FontRes {
    public static final int numfont = R.font.numfont;

    private FontRes() {
    }
}
