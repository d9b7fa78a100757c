/*
 * Re-exports four drawable ids from the app's R class under the same names.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class ShapeRes {
    public static final int tutor_shape_flag_conan = R.drawable.tutor_shape_flag_conan;
    public static final int tutor_shape_flag_gift_lesson = R.drawable.tutor_shape_flag_gift_lesson;
    public static final int tutor_shape_flag_systemic = R.drawable.tutor_shape_flag_systemic;
    public static final int tutor_shape_subject_flag_background = R.drawable.tutor_shape_subject_flag_background;

    /**
     * Private, as the class only holds constants.
     */
    private ShapeRes() {
    }
}
