/*
 * Aliases two layout ids from the app R class, both for the image crop fragment, as static fields
 * so callers in this package name them here.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class ImageCropLayouts {
    public static final int ytkimagecrop_fragment_crop_image = R.layout.ytkimagecrop_fragment_crop_image;
    public static final int ytkimagecrop_fragment_crop_image_for_tutor = R.layout.ytkimagecrop_fragment_crop_image_for_tutor;

    private ImageCropLayouts() {
    }
}
