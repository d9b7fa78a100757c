/*
 * Exposes one drawable id as a Java constant; the private constructor keeps the holder from being
 * instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class RefreshDrawable {
    public static final int icon_refresh_success = R.drawable.icon_refresh_success;

    private RefreshDrawable() {
    }
}
