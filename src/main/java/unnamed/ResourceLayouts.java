/*
 * Re-exports a layout id from the app's R class under the same name; the private constructor
 * prevents instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class ResourceLayouts {
    public static final int vgo_commonwebapi_view_progress_ball = R.layout.vgo_commonwebapi_view_progress_ball;

    private ResourceLayouts() {
    }
}
