/*
 * Exposes one app colour resource id as an int constant; the private constructor prevents
 * instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's colours that callers name through this holder; each value is the app R id of the same name. */
public final class UiColors {
    public static final int text_section_cell_label = R.color.text_section_cell_label;

    private UiColors() {
    }
}
