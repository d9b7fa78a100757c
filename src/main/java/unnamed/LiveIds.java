/*
 * Integer view-id constants for live playback views such as play bars, gesture progress, time
 * labels and dialogs. Every value shares the 0x7f09 prefix, the same prefix PlayerIds uses, so
 * both classes draw on one id range. Their live_ entries interleave: LiveIds live_dialog_container
 * is 0x7f0902f7 and PlayerIds live_div is 0x7f0902f8.
 */
package unnamed;

public final class LiveIds {
    public static final int conanlive_base_tag_play_bar = 0x7f090131;
    public static final int conanlive_base_tag_play_bar_animator = 0x7f090132;
    public static final int degradeMessageView = 0x7f09017a;
    public static final int iv_empty = 0x7f09028b;
    public static final int liveSysCoreWebview = 0x7f0902de;
    public static final int live_common_gesture_progress_container = 0x7f0902f1;
    public static final int live_count_time = 0x7f0902f4;
    public static final int live_dialog_container = 0x7f0902f7;
    public static final int live_gesture_image = 0x7f0902fd;
    public static final int live_gesture_progress = 0x7f0902fe;
    public static final int live_image = 0x7f09030b;
    public static final int live_progress_bar = 0x7f090325;
    public static final int live_show_gesture_change = 0x7f09032f;
    public static final int live_time_split = 0x7f09033f;
    public static final int live_total_time = 0x7f090342;
    public static final int live_tv_dialog_msg = 0x7f090343;
    public static final int live_video_gesture_progress_container = 0x7f090345;
    public static final int tv_tip = 0x7f090643;
}
