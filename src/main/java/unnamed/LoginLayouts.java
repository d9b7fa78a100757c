/*
 * Holds three login layout ids from the imported app R class as constants. The private constructor
 * keeps the class from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class LoginLayouts {
    public static final int activity_quick_login = R.layout.activity_quick_login;
    public static final int view_origin_login = R.layout.view_origin_login;
    public static final int view_password_verify_code_input_cell = R.layout.view_password_verify_code_input_cell;

    private LoginLayouts() {
    }
}
