/*
 * Holds the login screens' drawable ids from the imported app R class as static constants. Callers
 * use these instead of naming R directly. A renamed or removed drawable then breaks this class at
 * compile time, not at run time.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class LoginRes {
    public static final int bg_login = R.drawable.bg_login;
    public static final int bg_shape_white_corners_8 = R.drawable.bg_shape_white_corners_8;
    public static final int metis_login_binding_background = R.drawable.metis_login_binding_background;
    public static final int metis_login_change_login_type_icon = R.drawable.metis_login_change_login_type_icon;
    public static final int metis_login_icon_login_back = R.drawable.metis_login_icon_login_back;
    public static final int metis_login_initial_password_notice = R.drawable.metis_login_initial_password_notice;
    public static final int metis_login_security_question_arrow = R.drawable.metis_login_security_question_arrow;
    public static final int metis_login_security_step_arrow = R.drawable.metis_login_security_step_arrow;
    public static final int selector_confirm_btn_blue_bg_1 = R.drawable.selector_confirm_btn_blue_bg_1;
    public static final int shape_edit_text_bg = R.drawable.shape_edit_text_bg;

    /**
     * Private, so the constant holder is never instantiated.
     */
    private LoginRes() {
    }
}
