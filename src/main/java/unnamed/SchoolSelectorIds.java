/*
 * Copies eight view ids from the app's R class into public static constants that callers read
 * instead of R.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class SchoolSelectorIds {
    public static final int arrow = R.id.arrow;
    public static final int city = R.id.city;
    public static final int district = R.id.district;
    public static final int down = R.id.down;
    public static final int high_layout = R.id.high_layout;
    public static final int jm_layout = R.id.jm_layout;
    public static final int province = R.id.province;
    public static final int region = R.id.region;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private SchoolSelectorIds() {
    }
}
