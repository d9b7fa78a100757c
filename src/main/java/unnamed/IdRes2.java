/*
 * Copies seventeen view ids from the app R class into static int fields of the same names, so code
 * in this package can use them through one holder. No method reads or combines them; each field is
 * a plain alias.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class IdRes2 {
    public static final int checkBox = R.id.checkBox;
    public static final int container_qq = R.id.container_qq;
    public static final int container_qzone = R.id.container_qzone;
    public static final int container_render_view = R.id.container_render_view;
    public static final int container_share = R.id.container_share;
    public static final int container_timeline = R.id.container_timeline;
    public static final int container_wechat = R.id.container_wechat;
    public static final int container_weibo = R.id.container_weibo;
    public static final int divider_close = R.id.divider_close;
    public static final int divider_title = R.id.divider_title;
    public static final int dropdownMenu = R.id.dropdownMenu;
    public static final int env_desc = R.id.env_desc;
    public static final int matching_text = R.id.matching_text;
    public static final int replaced_text = R.id.replaced_text;
    public static final int share_channel_view = R.id.share_channel_view;
    public static final int text_close = R.id.text_close;
    public static final int web_app_with_state = R.id.web_app_with_state;

    /**
     * The constructor is private and empty, so the holder is never instantiated and only its
     * static fields are used.
     */
    private IdRes2() {
    }
}
