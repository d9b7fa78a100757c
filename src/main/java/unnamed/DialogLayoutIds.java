/*
 * Static int holders that mirror the app's R.layout ids, so code can name these layouts through
 * this class.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class DialogLayoutIds {
    public static final int metis_dialog_horizon_panel_item = R.layout.metis_dialog_horizon_panel_item;
    public static final int metis_dialog_picker = R.layout.metis_dialog_picker;
    public static final int metis_dialog_vertical_panel_item = R.layout.metis_dialog_vertical_panel_item;
    public static final int metis_dialog_view_progress_dialog = R.layout.metis_dialog_view_progress_dialog;

    /**
     * Private constructor: a constants holder with no instances.
     */
    private DialogLayoutIds() {
    }
}
