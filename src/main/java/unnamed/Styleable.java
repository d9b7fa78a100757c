/*
 * Re-exports two attribute tables from the app's R class. Each int[] lists a custom view's
 * attributes, and each int beside it is that attribute's index in the table.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's attribute tables that callers name through this holder; each value is the app R id of the same name. */
public final class Styleable {
    /**
     * Pass this array to obtainStyledAttributes; the emojiCompatEnabled index below reads from the
     * TypedArray that call returns.
     */
    public static final int[] AppCompatTextView = R.styleable.AppCompatTextView;
    public static final int AppCompatTextView_emojiCompatEnabled = R.styleable.AppCompatTextView_emojiCompatEnabled;
    public static final int[] MyCoursesView = R.styleable.MyCoursesView;
    public static final int MyCoursesView_course_icon = R.styleable.MyCoursesView_course_icon;
    public static final int MyCoursesView_course_subTitle = R.styleable.MyCoursesView_course_subTitle;
    public static final int MyCoursesView_course_title = R.styleable.MyCoursesView_course_title;

    private Styleable() {
    }
}
