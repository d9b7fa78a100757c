/*
 * The constants copy the R ids when the class loads. The private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class ButtonIds {
    public static final int icon_left = R.id.icon_left;
    public static final int icon_right = R.id.icon_right;

    private ButtonIds() {
    }
}
