/*
 * Integer view-id constants for the video player screens. Many come in horizontal and vertical
 * pairs: back button, head bar, bottom bar, seek bar, play image and playing or total time labels.
 * Every value shares the 0x7f09 prefix used by LiveIds, so the two classes index one id range and
 * sit side by side in it.
 */
package unnamed;

public final class PlayerIds {
    /**
     * The pair is not adjacent: 0x7f09007d and 0x7f09007f differ by two.
     */
    public static final int back_horizon = 0x7f09007d;
    public static final int back_vertical = 0x7f09007f;
    public static final int bottom_bar_horizontal = 0x7f0900a1;
    public static final int bottom_bar_vertical = 0x7f0900a5;
    public static final int container = 0x7f090142;
    public static final int ct_checked_view = 0x7f09016d;
    public static final int fake_back = 0x7f0901db;
    public static final int head_bar_horizon = 0x7f09021c;
    public static final int head_bar_vertical = 0x7f09021d;
    /**
     * Backing view for the vertical head bar, one id above head_bar_vertical at 0x7f09021d.
     */
    public static final int head_bar_vertical_bg = 0x7f09021e;
    public static final int img_fullscreen_vertical = 0x7f090250;
    public static final int img_play_horizontal = 0x7f090252;
    public static final int img_play_vertical = 0x7f090253;
    public static final int iv_back = 0x7f09027a;
    public static final int left_view = 0x7f0902d5;
    /**
     * These live_ ids fall inside the range LiveIds spans, from 0x7f0902f1 to 0x7f090345.
     */
    public static final int live_div = 0x7f0902f8;
    public static final int live_start_time = 0x7f090336;
    public static final int live_target_time = 0x7f09033b;
    public static final int live_ward_type = 0x7f09034c;
    public static final int live_ward_wrapper = 0x7f09034d;
    public static final int ll_allow_play_for_days = 0x7f090350;
    public static final int right_view = 0x7f090492;
    public static final int seek_bar_horizontal = 0x7f0904da;
    public static final int seek_bar_vertical = 0x7f0904db;
    /**
     * Third seek bar id beside the horizontal and vertical ones, named for a collapsed vertical
     * layout.
     */
    public static final int seek_bar_vertical_collapsed = 0x7f0904dc;
    public static final int solar_video_player = 0x7f090505;
    public static final int status_bar_replacer = 0x7f09052a;
    public static final int text_reload = 0x7f09056f;
    public static final int title = 0x7f090583;
    /**
     * Separate from LiveIds live_tv_dialog_msg (0x7f090343); the two message ids are different
     * views.
     */
    public static final int tv_dialog_msg = 0x7f0905db;
    public static final int tv_play = 0x7f090609;
    public static final int tv_play_speed_horizontal = 0x7f09060a;
    public static final int tv_playing_time_horizontal = 0x7f09060b;
    public static final int tv_playing_time_vertical = 0x7f09060c;
    public static final int tv_replay = 0x7f090619;
    public static final int tv_tip_title = 0x7f090644;
    public static final int tv_title = 0x7f090645;
    public static final int tv_total_time_horizontal = 0x7f09064d;
    public static final int tv_total_time_vertical = 0x7f09064e;
    /**
     * Loading view id, kept apart from the play and replay text ids above.
     */
    public static final int v_loading = 0x7f090669;
    public static final int video_no_wifi_cover = 0x7f09067b;
    public static final int view_bottom_bar_enable = 0x7f090682;
    public static final int view_gesture = 0x7f090683;
}
