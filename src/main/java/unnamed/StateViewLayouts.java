/*
 * Exposes two state view layouts from R.layout; the private constructor keeps the holder from
 * being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class StateViewLayouts {
    public static final int state_view_item_layout = R.layout.state_view_item_layout;
    public static final int view_state = R.layout.view_state;

    private StateViewLayouts() {
    }
}
