/*
 * Holds a second set of the app module's R.id values as static int fields, each assigned directly
 * from R.id.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class ViewIds2 {
    public static final int cl_root = R.id.cl_root;
    public static final int iv_top = R.id.iv_top;
    public static final int nested_container = R.id.nested_container;
    public static final int rv1 = R.id.rv1;
    public static final int rv2 = R.id.rv2;
    public static final int tv_bottom = R.id.tv_bottom;
    public static final int tv_left_btn = R.id.tv_left_btn;
    public static final int tv_right_btn = R.id.tv_right_btn;
    public static final int tv_title1 = R.id.tv_title1;
    public static final int tv_title2 = R.id.tv_title2;
    public static final int v_line = R.id.v_line;

    /**
     * Private, so no instance is made; only the static fields are used.
     */
    private ViewIds2() {
    }
}
