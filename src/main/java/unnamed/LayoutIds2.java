/*
 * Holds nine metis_dialog layout ids under Java names, each set from the R.layout field of the
 * same name. A layout removed from the resources makes its matching line here fail to compile.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class LayoutIds2 {
    /**
     * The fields are in alphabetical order of name and all share the metis_dialog_ prefix.
     */
    public static final int metis_dialog_alert_edittext = R.layout.metis_dialog_alert_edittext;
    public static final int metis_dialog_alert_nestscrollview = R.layout.metis_dialog_alert_nestscrollview;
    public static final int metis_dialog_alert_recyclerview = R.layout.metis_dialog_alert_recyclerview;
    public static final int metis_dialog_base_alert = R.layout.metis_dialog_base_alert;
    public static final int metis_dialog_common_bottom_up = R.layout.metis_dialog_common_bottom_up;
    public static final int metis_dialog_common_bottom_up_edittext = R.layout.metis_dialog_common_bottom_up_edittext;
    public static final int metis_dialog_common_bottom_up_grid_item = R.layout.metis_dialog_common_bottom_up_grid_item;
    public static final int metis_dialog_common_bottom_up_multi_recyclerview = R.layout.metis_dialog_common_bottom_up_multi_recyclerview;
    public static final int metis_dialog_common_bottom_up_recyclerview = R.layout.metis_dialog_common_bottom_up_recyclerview;

    /**
     * Private, so the class is never instantiated.
     */
    private LayoutIds2() {
    }
}
