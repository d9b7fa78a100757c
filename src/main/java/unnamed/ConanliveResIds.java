/*
 * Drawable ids for brightness and volume levels, toast icons and an empty-page icon. They are
 * copied from the app R class into static final fields of a holder that cannot be instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class ConanliveResIds {
    /**
     * Seven brightness ids, each named by the range it covers. The holder only holds ids, so
     * picking one for a level is left to the caller.
     */
    public static final int conanlive_brightness_i0_e10 = R.drawable.conanlive_brightness_i0_e10;
    public static final int conanlive_brightness_i10_e20 = R.drawable.conanlive_brightness_i10_e20;
    public static final int conanlive_brightness_i20_e30 = R.drawable.conanlive_brightness_i20_e30;
    public static final int conanlive_brightness_i30_e50 = R.drawable.conanlive_brightness_i30_e50;
    public static final int conanlive_brightness_i50_e70 = R.drawable.conanlive_brightness_i50_e70;
    public static final int conanlive_brightness_i70_e85 = R.drawable.conanlive_brightness_i70_e85;
    public static final int conanlive_brightness_i85_i100 = R.drawable.conanlive_brightness_i85_i100;
    /**
     * Empty-page icon and the alert and ok toast icons.
     */
    public static final int conanlive_icon_empty_blank = R.drawable.conanlive_icon_empty_blank;
    public static final int conanlive_icon_svg_toast_alert = R.drawable.conanlive_icon_svg_toast_alert;
    public static final int conanlive_icon_svg_toast_ok = R.drawable.conanlive_icon_svg_toast_ok;
    /**
     * Volume ids, named by range the same way as the brightness ones.
     */
    public static final int conanlive_volume_e0_e30 = R.drawable.conanlive_volume_e0_e30;
    public static final int conanlive_volume_i0 = R.drawable.conanlive_volume_i0;
    public static final int conanlive_volume_i30_e70 = R.drawable.conanlive_volume_i30_e70;
    public static final int conanlive_volume_i70_i100 = R.drawable.conanlive_volume_i70_i100;

    private ConanliveResIds() {
    }
}
