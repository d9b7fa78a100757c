/*
 * Holds app layout ids under Java names. Each is a static final int set from the R.layout field of
 * the same name when the class initialises, so a layout removed from the resources breaks
 * compilation here. The fields are kept in alphabetical order of name.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class Layouts {
    public static final int activity_full_screen_replay = R.layout.activity_full_screen_replay;
    public static final int conanlive_view_empty_blank = R.layout.conanlive_view_empty_blank;
    public static final int conanlive_view_load_pdf = R.layout.conanlive_view_load_pdf;
    public static final int metis_thoth_view_composition_chat_guide = R.layout.metis_thoth_view_composition_chat_guide;
    public static final int metis_thoth_view_composition_chat_header = R.layout.metis_thoth_view_composition_chat_header;
    public static final int metis_thoth_view_composition_chat_header_title = R.layout.metis_thoth_view_composition_chat_header_title;
    public static final int metis_thoth_view_composition_chat_history_item = R.layout.metis_thoth_view_composition_chat_history_item;
    public static final int view_full_screen_video_layer_play_over = R.layout.view_full_screen_video_layer_play_over;
    public static final int view_no_wifi_network_video_cover = R.layout.view_no_wifi_network_video_cover;
    public static final int view_progress_ball = R.layout.view_progress_ball;
    /**
     * Also declared in LayoutIds. Both fields read the same R.layout value, so the two holders
     * give the same id.
     */
    public static final int view_replay_ward = R.layout.view_replay_ward;
    public static final int view_video_layer_no_wifi = R.layout.view_video_layer_no_wifi;
    public static final int view_video_layer_state = R.layout.view_video_layer_state;
    public static final int view_video_layer_title_bar = R.layout.view_video_layer_title_bar;

    /**
     * Private and empty, so the class serves only as a namespace for the constants.
     */
    private Layouts() {
    }
}
