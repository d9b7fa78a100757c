/*
 * Exposes one app layout resource id as an int constant; the private constructor prevents
 * instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class UiLayouts {
    public static final int view_section_cell = R.layout.view_section_cell;

    private UiLayouts() {
    }
}
