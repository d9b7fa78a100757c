/*
 * Re-exports one layout id of the app's R class as a constant; the private constructor stops
 * anyone creating the holder.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class AppLayouts {
    public static final int metis_login_activity_user_privacy_agreement_detail = R.layout.metis_login_activity_user_privacy_agreement_detail;

    private AppLayouts() {
    }
}
