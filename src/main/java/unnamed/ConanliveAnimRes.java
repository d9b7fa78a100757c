/*
 * Two animation ids kept as static fields of a class that cannot be instantiated, its constructor
 * being private.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's animations that callers name through this holder; each value is the app R id of the same name. */
public final class ConanliveAnimRes {
    public static final int conanlive_modal_in = R.anim.conanlive_modal_in;
    public static final int conanlive_modal_out = R.anim.conanlive_modal_out;

    private ConanliveAnimRes() {
    }
}
