/*
 * Re-exports one layout resource id as a static field; the private constructor blocks instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class FeedbackLayoutIds {
    public static final int view_feedback_content = R.layout.view_feedback_content;

    private FeedbackLayoutIds() {
    }
}
