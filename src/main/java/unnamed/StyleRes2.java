/*
 * Re-exports one dialog style id from the app's R class so code in this package can name it.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's styles that callers name through this holder; each value is the app R id of the same name. */
public final class StyleRes2 {
    public static final int MetisDialogTheme_Dialog_HalfBlackBackground = R.style.MetisDialogTheme_Dialog_HalfBlackBackground;

    private StyleRes2() {
    }
}
