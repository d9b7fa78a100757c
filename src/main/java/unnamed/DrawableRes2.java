/*
 * Re-exports drawable ids from the app R class for check and radio icons, each in a normal and a
 * disabled form, so that other code refers to them through one class.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class DrawableRes2 {
    /**
     * Check icons come in full, half and unchecked states, and each is paired with its _disable
     * variant.
     */
    public static final int icon_full_check = R.drawable.icon_full_check;
    public static final int icon_full_check_disable = R.drawable.icon_full_check_disable;
    public static final int icon_half_check = R.drawable.icon_half_check;
    public static final int icon_half_check_disable = R.drawable.icon_half_check_disable;
    public static final int icon_radio_checked = R.drawable.icon_radio_checked;
    public static final int icon_radio_checked_disable = R.drawable.icon_radio_checked_disable;
    public static final int icon_radio_unchecked = R.drawable.icon_radio_unchecked;
    public static final int icon_radio_unchecked_disable = R.drawable.icon_radio_unchecked_disable;
    public static final int icon_uncheck = R.drawable.icon_uncheck;
    public static final int icon_uncheck_disable = R.drawable.icon_uncheck_disable;

    /**
     * Private so the holder is never instantiated.
     */
    private DrawableRes2() {
    }
}
