package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class PreviewDocIds {
    public static final int bar_title = R.id.bar_title;
    public static final int page_indicator = R.id.page_indicator;
    public static final int pdf_view_container = R.id.pdf_view_container;

    private PreviewDocIds() {
    }
}
