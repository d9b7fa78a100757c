/*
 * Drawable ids copied from the app R class into static final fields, read by callers as fields of
 * this holder. The private constructor keeps it from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class ConanliveDrawableRes {
    /**
     * A close icon and two chat ban alert icons that differ only in colour.
     */
    public static final int conanlive_icon_alert_dialog_close = R.drawable.conanlive_icon_alert_dialog_close;
    public static final int conanlive_icon_chat_baninfo_alert_green = R.drawable.conanlive_icon_chat_baninfo_alert_green;
    public static final int conanlive_icon_chat_baninfo_alert_yellow = R.drawable.conanlive_icon_chat_baninfo_alert_yellow;
    /**
     * Four lecturer network icons, great, ok, bad and disconnect. The holder maps no measured
     * network state to them, so callers pick the id themselves.
     */
    public static final int conanlive_icon_lecturer_network_status_bad = R.drawable.conanlive_icon_lecturer_network_status_bad;
    public static final int conanlive_icon_lecturer_network_status_disconnect = R.drawable.conanlive_icon_lecturer_network_status_disconnect;
    public static final int conanlive_icon_lecturer_network_status_great = R.drawable.conanlive_icon_lecturer_network_status_great;
    public static final int conanlive_icon_lecturer_network_status_ok = R.drawable.conanlive_icon_lecturer_network_status_ok;
    public static final int conanlive_icon_toast_fail = R.drawable.conanlive_icon_toast_fail;
    public static final int conanlive_icon_toast_success = R.drawable.conanlive_icon_toast_success;
    public static final int conanlive_img_network_reconnecting = R.drawable.conanlive_img_network_reconnecting;
    /**
     * Seven voice input icons numbered 0 to 6. A caller choosing one by a level must keep the
     * index in that range, since there is no icon 7.
     */
    public static final int icon_input_voice_0 = R.drawable.icon_input_voice_0;
    public static final int icon_input_voice_1 = R.drawable.icon_input_voice_1;
    public static final int icon_input_voice_2 = R.drawable.icon_input_voice_2;
    public static final int icon_input_voice_3 = R.drawable.icon_input_voice_3;
    public static final int icon_input_voice_4 = R.drawable.icon_input_voice_4;
    public static final int icon_input_voice_5 = R.drawable.icon_input_voice_5;
    public static final int icon_input_voice_6 = R.drawable.icon_input_voice_6;
    /**
     * Switch icons as an off and on pair; callers choose by the switch state.
     */
    public static final int icon_switch_off_svg = R.drawable.icon_switch_off_svg;
    public static final int icon_switch_on_svg = R.drawable.icon_switch_on_svg;
    public static final int svg_live_onekey_tip_iocon = R.drawable.svg_live_onekey_tip_iocon;

    private ConanliveDrawableRes() {
    }
}
