/*
 * Collects the view ids of the login layouts, covering the root, logo, brand, agreement text and
 * icon, login button and the two title-bar buttons.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class MetisLoginIds {
    public static final int cl_root = R.id.cl_root;
    public static final int iv_agreements = R.id.iv_agreements;
    public static final int iv_logo = R.id.iv_logo;
    public static final int login_btn = R.id.login_btn;
    public static final int tv_agreements = R.id.tv_agreements;
    public static final int tv_brand = R.id.tv_brand;
    public static final int tv_left_btn = R.id.tv_left_btn;
    public static final int tv_right_btn = R.id.tv_right_btn;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private MetisLoginIds() {
    }
}
