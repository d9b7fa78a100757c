/*
 * Keeps the login screens' view ids from the imported app R class as static constants. Callers
 * refer to these instead of R directly. A renamed or removed id in R then breaks this class at
 * compile time rather than at run time.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class LoginIds {
    public static final int fetch_verify_code = R.id.fetch_verify_code;
    public static final int forget_pw_btn = R.id.forget_pw_btn;
    public static final int img_close = R.id.img_close;
    public static final int iv_agreements = R.id.iv_agreements;
    public static final int ll_agreements = R.id.ll_agreements;
    public static final int login_btn = R.id.login_btn;
    public static final int pw_cell = R.id.pw_cell;
    public static final int pw_cell_divider = R.id.pw_cell_divider;
    public static final int pw_cell_tips = R.id.pw_cell_tips;
    public static final int shut_down_btn = R.id.shut_down_btn;
    public static final int tv_agreements = R.id.tv_agreements;
    public static final int tv_switch_account = R.id.tv_switch_account;
    public static final int verification_login_btn = R.id.verification_login_btn;

    /**
     * Private, so the constant holder is never instantiated.
     */
    private LoginIds() {
    }
}
