/*
 * Aliases three view ids from the app R class as static fields, one per position in a row: left,
 * middle and right.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class Ids {
    public static final int tv_stage_left = R.id.tv_stage_left;
    public static final int tv_stage_middle = R.id.tv_stage_middle;
    public static final int tv_stage_right = R.id.tv_stage_right;

    private Ids() {
    }
}
