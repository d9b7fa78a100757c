/*
 * Holds int identifiers as public static final fields; most are set inline and four are set in the
 * static initializer.
 */
package unnamed;

public final class StringIds22 {

    /**
     * Fields set inline are compile-time constants, so javac copies their values into each class
     * that reads them; a changed value reaches a caller only when that caller is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131820600;

    public static final int abc_action_bar_up_description = 2131820601;

    public static final int abc_action_menu_overflow_description = 2131820602;

    public static final int abc_action_mode_done = 2131820603;

    public static final int abc_activity_chooser_view_see_all = 2131820604;

    public static final int abc_activitychooserview_choose_application = 2131820605;

    public static final int abc_capital_off = 2131820606;

    public static final int abc_capital_on = 2131820607;

    public static final int abc_menu_alt_shortcut_label = 2131820608;

    public static final int abc_menu_ctrl_shortcut_label = 2131820609;

    public static final int abc_menu_delete_shortcut_label = 2131820610;

    public static final int abc_menu_enter_shortcut_label = 2131820611;

    public static final int abc_menu_function_shortcut_label = 2131820612;

    public static final int abc_menu_meta_shortcut_label = 2131820613;

    public static final int abc_menu_shift_shortcut_label = 2131820614;

    public static final int abc_menu_space_shortcut_label = 2131820615;

    public static final int abc_menu_sym_shortcut_label = 2131820616;

    public static final int abc_prepend_shortcut_label = 2131820617;

    public static final int abc_search_hint = 2131820618;

    public static final int abc_searchview_description_clear = 2131820619;

    public static final int abc_searchview_description_query = 2131820620;

    public static final int abc_searchview_description_search = 2131820621;

    public static final int abc_searchview_description_submit = 2131820622;

    public static final int abc_searchview_description_voice = 2131820623;

    public static final int abc_shareactionprovider_share_with = 2131820624;

    public static final int abc_shareactionprovider_share_with_application = 2131820625;

    public static final int abc_toolbar_collapse_description = 2131820626;

    public static final int app_name = 2131820628;

    public static final int ijkplayer_dummy = 2131820847;

    public static final int jump_ad = 2131820849;

    public static final int no_net = 2131821064;

    /**
     * This field has no constant initializer, so it is not a compile-time constant: each read
     * happens at run time, which first initializes this class, and it cannot be used as a switch
     * case label.
     */
    public static final int no_url;

    public static final int search_menu_title = 2131821157;

    public static final int status_bar_notification_info_overflow = 2131821164;

    /**
     * Like no_url, this and the next two fields are blank finals, assigned only in the static
     * initializer below.
     */
    public static final int tips_not_wifi;

    public static final int tips_not_wifi_cancel;

    public static final int tips_not_wifi_confirm;

    static {
        // Runs once, when the class is initialized; the compiler requires each blank final to be
        // assigned exactly once in this block.
        no_url = 2131821065;
        tips_not_wifi = 2131821271;
        tips_not_wifi_cancel = 2131821272;
        tips_not_wifi_confirm = 2131821273;
    }
}
