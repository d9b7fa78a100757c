/*
 * Re-exports two app colour resource ids as constants.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's colours that callers name through this holder; each value is the app R id of the same name. */
public final class ColorRes {
    public static final int tutor_color_FD6250 = R.color.tutor_color_FD6250;
    public static final int tutor_color_std_White_01 = R.color.tutor_color_std_White_01;

    /**
     * Private, so the class only holds constants.
     */
    private ColorRes() {
    }
}
