/*
 * Collects the four login layout ids: the two auth login screens, the login screen and the
 * role-name verify dialog.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class MetisLoginLayouts {
    public static final int activity_auth_login = R.layout.activity_auth_login;
    public static final int activity_auth_login_start = R.layout.activity_auth_login_start;
    public static final int activity_login = R.layout.activity_login;
    public static final int dialog_login_role_name_verify = R.layout.dialog_login_role_name_verify;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private MetisLoginLayouts() {
    }
}
