/*
 * Re-exports two app colour resource ids as constants.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's colours that callers name through this holder; each value is the app R id of the same name. */
public final class ColorIds {
    public static final int version_tag_background = R.color.version_tag_background;
    public static final int version_tag_text = R.color.version_tag_text;

    /**
     * Private, so the class only holds constants.
     */
    private ColorIds() {
    }
}
