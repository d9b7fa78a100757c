/*
 * Groups the login tip string resource ids as static int constants for Java and Kotlin callers.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's strings that callers name through this holder; each value is the app R id of the same name. */
public final class LoginStrings {
    public static final int tip_account_not_exist = R.string.tip_account_not_exist;
    public static final int tip_account_password_wrong = R.string.tip_account_password_wrong;
    public static final int tip_login_agreement = R.string.tip_login_agreement;
    public static final int tip_login_failed = R.string.tip_login_failed;
    public static final int tip_veri_code_busy = R.string.tip_veri_code_busy;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private LoginStrings() {
    }
}
