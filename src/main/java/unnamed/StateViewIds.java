/*
 * A constant holder for four state view ids under the same names as in R.id; the private
 * constructor keeps it from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class StateViewIds {
    public static final int state_image = R.id.state_image;
    public static final int state_text = R.id.state_text;
    public static final int state_text_btn = R.id.state_text_btn;
    public static final int state_text_desc = R.id.state_text_desc;

    private StateViewIds() {
    }
}
