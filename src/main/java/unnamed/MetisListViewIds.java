/*
 * Collects the view ids of the pull-to-refresh header, covering the arrow, progress bar, hint,
 * text, time and last-update time, plus a check image.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class MetisListViewIds {
    /**
     * check_image is the only entry outside the pull-to-refresh header group.
     */
    public static final int check_image = R.id.check_image;
    public static final int pull_to_refresh_header_arrow = R.id.pull_to_refresh_header_arrow;
    public static final int pull_to_refresh_header_content = R.id.pull_to_refresh_header_content;
    public static final int pull_to_refresh_header_hint_textview = R.id.pull_to_refresh_header_hint_textview;
    public static final int pull_to_refresh_header_progressbar = R.id.pull_to_refresh_header_progressbar;
    public static final int pull_to_refresh_header_text = R.id.pull_to_refresh_header_text;
    public static final int pull_to_refresh_header_time = R.id.pull_to_refresh_header_time;
    public static final int pull_to_refresh_last_update_time_text = R.id.pull_to_refresh_last_update_time_text;

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private MetisListViewIds() {
    }
}
