/*
 * Exposes one app drawable resource id as an int constant; the private constructor prevents
 * instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class VerifyDrawableResIds {
    public static final int icon_student_item_tag_verify = R.drawable.icon_student_item_tag_verify;

    private VerifyDrawableResIds() {
    }
}
