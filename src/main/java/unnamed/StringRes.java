/*
 * Holds twelve string resource ids copied from R.string under the same names; the private
 * constructor keeps it from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's strings that callers name through this holder; each value is the app R id of the same name. */
public final class StringRes {
    /**
     * The same id as StringRes2.tip_login_agreement, since both read R.string.tip_login_agreement.
     */
    public static final int tip_login_agreement = R.string.tip_login_agreement;
    public static final int tutor_gaokao_zongfuxi = R.string.tutor_gaokao_zongfuxi;
    /**
     * The semester ids come in two sets of four, one per season: tutor_lesson_semester and
     * tutor_system_lesson_semester.
     */
    public static final int tutor_lesson_semester_autumn = R.string.tutor_lesson_semester_autumn;
    public static final int tutor_lesson_semester_spring = R.string.tutor_lesson_semester_spring;
    public static final int tutor_lesson_semester_summer = R.string.tutor_lesson_semester_summer;
    public static final int tutor_lesson_semester_winter = R.string.tutor_lesson_semester_winter;
    public static final int tutor_system_lesson_semester_autumn = R.string.tutor_system_lesson_semester_autumn;
    public static final int tutor_system_lesson_semester_spring = R.string.tutor_system_lesson_semester_spring;
    public static final int tutor_system_lesson_semester_summer = R.string.tutor_system_lesson_semester_summer;
    public static final int tutor_system_lesson_semester_winter = R.string.tutor_system_lesson_semester_winter;
    public static final int tutor_tutorial = R.string.tutor_tutorial;
    public static final int tutor_zhongkao_zongfuxi = R.string.tutor_zhongkao_zongfuxi;

    private StringRes() {
    }
}
