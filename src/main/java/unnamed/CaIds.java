/*
 * Holds one constant copied from R. The private constructor prevents instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class CaIds {
    public static final int tv_correct_hint = R.id.tv_correct_hint;

    private CaIds() {
    }
}
