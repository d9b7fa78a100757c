/*
 * The private constructor keeps the class from being instantiated, so the ids are read only
 * through its static fields.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class IconHelper {
    public static final int icon_student = R.drawable.icon_student;
    public static final int icon_teacher = R.drawable.icon_teacher;

    private IconHelper() {
    }
}
