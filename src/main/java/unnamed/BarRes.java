/*
 * A static holder of four drawable ids copied from the app's R class; the private constructor
 * forbids instances, so callers only read the constants.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class BarRes {
    public static final int bitmap_title_planet_back = R.drawable.bitmap_title_planet_back;
    public static final int icon_cell_arrow = R.drawable.icon_cell_arrow;
    public static final int selector_bar_back = R.drawable.selector_bar_back;
    public static final int svg_title_planet_title_image = R.drawable.svg_title_planet_title_image;

    private BarRes() {
    }
}
