/*
 * Re-exports, from the app's R class, the attribute array of RegionSelectorIndicatorView and the
 * indexes of its four selector attributes. A view reads them with obtainStyledAttributes, passing
 * the array and then looking up these indexes.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's attribute tables that callers name through this holder; each value is the app R id of the same name. */
public final class SelectorStyleable {
    /**
     * The array to pass to obtainStyledAttributes; the four index constants below point into it.
     */
    public static final int[] RegionSelectorIndicatorView = R.styleable.RegionSelectorIndicatorView;
    public static final int RegionSelectorIndicatorView_selector_arrow = R.styleable.RegionSelectorIndicatorView_selector_arrow;
    public static final int RegionSelectorIndicatorView_selector_content = R.styleable.RegionSelectorIndicatorView_selector_content;
    public static final int RegionSelectorIndicatorView_selector_mode = R.styleable.RegionSelectorIndicatorView_selector_mode;
    public static final int RegionSelectorIndicatorView_selector_state = R.styleable.RegionSelectorIndicatorView_selector_state;

    /**
     * Private, as the class only holds constants.
     */
    private SelectorStyleable() {
    }
}
