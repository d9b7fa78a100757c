/*
 * Aliases six view ids of the image preview screen from the app R class. They cover the download
 * and share buttons, the thumbnail, and the load-error container with its placeholder and text.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class ImagePreviewIds {
    public static final int download_btn = R.id.download_btn;
    public static final int image_load_error_placeholder = R.id.image_load_error_placeholder;
    public static final int image_load_error_text = R.id.image_load_error_text;
    public static final int load_error_container = R.id.load_error_container;
    public static final int share_btn = R.id.share_btn;
    public static final int thumb_view = R.id.thumb_view;

    private ImagePreviewIds() {
    }
}
