/*
 * Copies six layout ids from the app's R class into public static constants, so callers reference
 * these names rather than R.layout.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class SchoolSelectorLayouts {
    public static final int item_region_selector = R.layout.item_region_selector;
    public static final int item_school_selector_result = R.layout.item_school_selector_result;
    public static final int view_grade_selector = R.layout.view_grade_selector;
    public static final int view_region_selector = R.layout.view_region_selector;
    public static final int view_school_selector = R.layout.view_school_selector;
    public static final int view_selector_cursor = R.layout.view_selector_cursor;

    /**
     * Private, so no instance can be made, as the class only serves constants.
     */
    private SchoolSelectorLayouts() {
    }
}
