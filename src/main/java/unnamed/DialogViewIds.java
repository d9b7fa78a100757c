/*
 * Static int holders that mirror the app's R.id values for dialog views.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class DialogViewIds {
    /**
     * Same value as R.id, so either name finds the same view.
     */
    public static final int img_loading = R.id.img_loading;
    public static final int item_image = R.id.item_image;
    public static final int item_layout = R.id.item_layout;
    public static final int item_text = R.id.item_text;
    public static final int space_left = R.id.space_left;
    public static final int space_right = R.id.space_right;

    /**
     * Private constructor keeps it a pure constants holder.
     */
    private DialogViewIds() {
    }
}
