/*
 * Holds twelve tip string ids from R.string under their own names; the private constructor keeps
 * it from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's strings that callers name through this holder; each value is the app R id of the same name. */
public final class StringRes2 {
    public static final int tip_account_not_exist = R.string.tip_account_not_exist;
    public static final int tip_account_password_wrong = R.string.tip_account_password_wrong;
    public static final int tip_bad_phone_number = R.string.tip_bad_phone_number;
    public static final int tip_fetch_verify_code_failed = R.string.tip_fetch_verify_code_failed;
    public static final int tip_fetch_verify_code_too_many_times = R.string.tip_fetch_verify_code_too_many_times;
    public static final int tip_fetch_verify_success = R.string.tip_fetch_verify_success;
    /**
     * Shared with StringRes, which reads the same R.string.tip_login_agreement.
     */
    public static final int tip_login_agreement = R.string.tip_login_agreement;
    public static final int tip_login_failed = R.string.tip_login_failed;
    public static final int tip_nick_failure = R.string.tip_nick_failure;
    public static final int tip_nick_forbidden = R.string.tip_nick_forbidden;
    public static final int tip_nick_not_login = R.string.tip_nick_not_login;
    public static final int tip_veri_code_busy = R.string.tip_veri_code_busy;

    private StringRes2() {
    }
}
