/*
 * Holds the pull-to-refresh rotate drawable id as a constant.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class MetisListDrawables {
    public static final int metis_list_default_ptr_rotate = R.drawable.metis_list_default_ptr_rotate;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private MetisListDrawables() {
    }
}
