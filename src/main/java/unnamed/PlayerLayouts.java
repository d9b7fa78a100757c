package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class PlayerLayouts {
    public static final int view_progress_ball = R.layout.view_progress_ball;

    private PlayerLayouts() {
    }
}
