/*
 * Lets code use these ints in place of R.anim; only the six listed animations are exposed.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's animations that callers name through this holder; each value is the app R id of the same name. */
public final class AnimRes {
    public static final int conanlive_alpha_in = R.anim.conanlive_alpha_in;
    public static final int conanlive_modal_out = R.anim.conanlive_modal_out;
    public static final int conanlive_push_out = R.anim.conanlive_push_out;
    public static final int conanlive_push_return = R.anim.conanlive_push_return;
    public static final int metis_dialog_enter_anim = R.anim.metis_dialog_enter_anim;
    public static final int metis_dialog_out_anim = R.anim.metis_dialog_out_anim;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private AnimRes() {
    }
}
