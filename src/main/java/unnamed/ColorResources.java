/*
 * Re-exports five app colour resource ids (danger, success, text, primary, warm) as constants.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's colours that callers name through this holder; each value is the app R id of the same name. */
public final class ColorResources {
    /**
     * Each value is a resource id, not a colour; resolve it through a Context before drawing.
     */
    public static final int metis_thoth_danger1 = R.color.metis_thoth_danger1;
    public static final int metis_thoth_success1 = R.color.metis_thoth_success1;
    public static final int metis_thoth_text_level1 = R.color.metis_thoth_text_level1;
    public static final int metis_thoth_theme_primary1 = R.color.metis_thoth_theme_primary1;
    public static final int metis_thoth_warm1 = R.color.metis_thoth_warm1;

    /**
     * Private, so the class only holds constants.
     */
    private ColorResources() {
    }
}
