/*
 * Copies the title bar's attribute array and its index constants from the app's R.styleable into
 * static fields, so callers reach them through this class.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's attribute tables that callers name through this holder; each value is the app R id of the same name. */
public final class WebAppStyleable {
    /**
     * Only the reference is copied: this is the same array object as R's, so a change to one of
     * its elements shows in both.
     */
    public static final int[] VgoWebappTitleBar = R.styleable.VgoWebappTitleBar;
    /**
     * These ints are positions within that array and are valid only together with it.
     */
    public static final int VgoWebappTitleBar_vgoWebappBarLeftDrawable = R.styleable.VgoWebappTitleBar_vgoWebappBarLeftDrawable;
    public static final int VgoWebappTitleBar_vgoWebappBarRightDrawable = R.styleable.VgoWebappTitleBar_vgoWebappBarRightDrawable;
    public static final int VgoWebappTitleBar_vgoWebappBarRightText = R.styleable.VgoWebappTitleBar_vgoWebappBarRightText;
    public static final int VgoWebappTitleBar_vgoWebappBarTitleText = R.styleable.VgoWebappTitleBar_vgoWebappBarTitleText;
    public static final int VgoWebappTitleBar_vgoWebappIsRightText = R.styleable.VgoWebappTitleBar_vgoWebappIsRightText;
    public static final int VgoWebappTitleBar_vgoWebappLeftTextColor = R.styleable.VgoWebappTitleBar_vgoWebappLeftTextColor;
    public static final int VgoWebappTitleBar_vgoWebappLeftVisible = R.styleable.VgoWebappTitleBar_vgoWebappLeftVisible;
    public static final int VgoWebappTitleBar_vgoWebappRightTextColor = R.styleable.VgoWebappTitleBar_vgoWebappRightTextColor;
    public static final int VgoWebappTitleBar_vgoWebappRightVisible = R.styleable.VgoWebappTitleBar_vgoWebappRightVisible;
    public static final int VgoWebappTitleBar_vgoWebappTitleVisible = R.styleable.VgoWebappTitleBar_vgoWebappTitleVisible;

    /**
     * The private constructor stops instances; the class is only a holder of constants.
     */
    private WebAppStyleable() {
    }
}
