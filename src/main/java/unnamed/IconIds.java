/*
 * Same holder pattern as IconHelper: each static field copies an app drawable id, and the private
 * constructor means the class is never instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class IconIds {
    public static final int icon_cell_arrow = R.drawable.icon_cell_arrow;
    public static final int icon_empty_search = R.drawable.icon_empty_search;
    public static final int icon_people = R.drawable.icon_people;
    public static final int icon_round_half_select = R.drawable.icon_round_half_select;
    public static final int icon_round_select = R.drawable.icon_round_select;
    public static final int icon_round_unselect = R.drawable.icon_round_unselect;

    private IconIds() {
    }
}
