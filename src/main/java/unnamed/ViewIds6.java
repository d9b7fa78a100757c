/*
 * Holds int constants, one per name, with no methods or state. Every value is distinct, and the
 * values rise strictly in the order the fields are declared, which is also ascending character
 * order of the names. The fields are static final and set from literals, so they are compile-time
 * constants. Java copies their values into the code that uses them, so they can serve as switch
 * case labels, and code compiled earlier keeps an old value until it is rebuilt.
 */
package unnamed;

public final class ViewIds6 {
    public static final int add_person = 2131296344;
    /**
     * app_bar_layout and app_bar_layout_content hold different values, so a lookup with one never
     * matches what the other identifies.
     */
    public static final int app_bar_layout = 2131296359;
    public static final int app_bar_layout_content = 2131296360;
    /**
     * bar_replacer is a separate value from status_bar_replacer further down, even though one name
     * contains the other.
     */
    public static final int bar_replacer = 2131296385;
    public static final int barrier = 2131296387;
    public static final int begin_time = 2131296391;
    public static final int bg_live_number = 2131296394;
    public static final int bg_multi_card = 2131296395;
    public static final int btn_check = 2131296438;
    public static final int btn_confirm = 2131296442;
    public static final int btn_logout = 2131296457;
    public static final int btn_unbind = 2131296469;
    /**
     * The three calendar names use camelCase, while most names here use underscores; Java names
     * are case-sensitive, so a reference must match the spelling exactly.
     */
    public static final int calendarPager = 2131296474;
    public static final int calendarTitle = 2131296475;
    public static final int calendarView = 2131296476;
    /**
     * cell is the bare member of the cell_ family. Each cell_ name below has its own value, and
     * none of them is derived from this one.
     */
    public static final int cell = 2131296488;
    public static final int cell_about = 2131296489;
    public static final int cell_account = 2131296490;
    public static final int cell_avatar = 2131296491;
    public static final int cell_change_tenant = 2131296495;
    public static final int cell_child = 2131296496;
    public static final int cell_child_privacy = 2131296497;
    public static final int cell_help = 2131296501;
    public static final int cell_nickname = 2131296503;
    public static final int cell_privacy = 2131296505;
    public static final int cell_school = 2131296506;
    public static final int cell_setting = 2131296507;
    public static final int cell_setting_parent = 2131296508;
    public static final int cell_update = 2131296510;
    public static final int cell_user_agreement = 2131296511;
    public static final int cl_correct_homework = 2131296542;
    public static final int cl_publish_homework = 2131296544;
    public static final int close = 2131296551;
    public static final int code_view = 2131296554;
    public static final int content_container = 2131296598;
    public static final int content_layout = 2131296600;
    public static final int copy_link = 2131296606;
    public static final int correct_layout = 2131296610;
    public static final int create_btn = 2131296617;
    public static final int date = 2131296627;
    public static final int date_layout = 2131296628;
    public static final int desc = 2131296638;
    public static final int detail_layout = 2131296644;
    /**
     * divider and indicator_divider are two distinct values.
     */
    public static final int divider = 2131296661;
    public static final int duration_layout = 2131296681;
    public static final int edit_text = 2131296699;
    public static final int fl_school_calendar_selection = 2131296753;
    public static final int fragment_container = 2131296769;
    public static final int grade_info = 2131296780;
    public static final int grade_layout = 2131296781;
    public static final int group_confirm_count = 2131296785;
    public static final int group_score = 2131296787;
    public static final int guideline = 2131296791;
    /**
     * hour_list and minute_list are far apart in value, so one cannot be reached from the other by
     * arithmetic.
     */
    public static final int hour_list = 2131296812;
    /**
     * icon is distinct from tab_icon and from every icon_ name that follows.
     */
    public static final int icon = 2131296813;
    public static final int icon_copy = 2131296814;
    public static final int icon_keynote = 2131296816;
    public static final int icon_logo = 2131296818;
    public static final int icon_menu = 2131296819;
    public static final int icon_wechat = 2131296823;
    /**
     * indicator, magic_indicator and scheduleIndicator are three different values despite sharing
     * a word.
     */
    public static final int indicator = 2131296856;
    public static final int indicator_divider = 2131296859;
    public static final int invite_btn = 2131296866;
    public static final int item_container_student = 2131296870;
    public static final int item_container_teacher = 2131296871;
    public static final int item_content_layout = 2131296872;
    public static final int iv_arrow = 2131296883;
    public static final int iv_chat_title = 2131296893;
    public static final int iv_correct_homework_card_icon = 2131296900;
    public static final int iv_correct_title = 2131296901;
    /**
     * iv_desc and tv_desc differ only in prefix yet hold different values. The same holds for
     * iv_title and tv_title, iv_open_chat and tv_open_chat, iv_last_state and tv_last_state, and
     * iv_desc_sub and tv_desc_sub.
     */
    public static final int iv_desc = 2131296904;
    public static final int iv_desc_sub = 2131296905;
    public static final int iv_last_state = 2131296917;
    public static final int iv_open_chat = 2131296925;
    /**
     * iv_owner lines up in the iv_ group with tv_ower in the tv_ group, but a search for "owner"
     * finds only this one.
     */
    public static final int iv_owner = 2131296926;
    /**
     * iv_padding_submit and tv_padding_submit are separate values with the same suffix.
     */
    public static final int iv_padding_submit = 2131296927;
    public static final int iv_title = 2131296950;
    public static final int join_btn = 2131296959;
    public static final int join_live = 2131296960;
    public static final int keynote_name = 2131296964;
    public static final int keynote_state = 2131296965;
    public static final int keynote_uploader = 2131296966;
    public static final int layout_update = 2131296975;
    public static final int list_view = 2131296988;
    public static final int live_classroom_name = 2131297003;
    public static final int live_classroom_number = 2131297004;
    /**
     * live_code_switch__tip contains a double underscore, and a reference must use it exactly as
     * written; it sorts before live_code_switch_layout for that reason.
     */
    public static final int live_code_switch__tip = 2131297005;
    public static final int live_code_switch_layout = 2131297006;
    public static final int live_code_switch_title = 2131297007;
    public static final int live_code_switcher = 2131297008;
    public static final int live_date = 2131297014;
    public static final int live_duration = 2131297017;
    public static final int live_grade_name = 2131297023;
    public static final int live_grade_value = 2131297024;
    /**
     * live_name is separate from the bare name constant further down.
     */
    public static final int live_name = 2131297051;
    public static final int live_participant_name = 2131297055;
    public static final int live_participant_value = 2131297056;
    public static final int live_person = 2131297058;
    public static final int live_speakers_name = 2131297073;
    public static final int live_speakers_value = 2131297074;
    public static final int live_subject_name = 2131297081;
    public static final int live_subject_value = 2131297082;
    public static final int live_teacher_tip = 2131297084;
    public static final int live_tip = 2131297088;
    public static final int ll_bottom_container = 2131297106;
    public static final int ll_container = 2131297107;
    public static final int loading_img = 2131297122;
    public static final int magic_indicator = 2131297133;
    public static final int minute_list = 2131297219;
    public static final int more = 2131297226;
    public static final int name = 2131297253;
    /**
     * nextMonth and previousMonth are not neighbours in value, so neither can be computed from the
     * other.
     */
    public static final int nextMonth = 2131297277;
    public static final int numberOfDay = 2131297290;
    public static final int pc_tip = 2131297326;
    public static final int pc_url = 2131297327;
    public static final int people_layout = 2131297330;
    public static final int personal_info_list = 2131297333;
    public static final int presenter_info = 2131297347;
    public static final int presenter_layout = 2131297348;
    public static final int presenter_name = 2131297349;
    public static final int presenter_tip = 2131297350;
    public static final int previousMonth = 2131297354;
    /**
     * recycler_view, recyclerview and recyclerview_content take three consecutive values. The
     * first two differ only by an underscore, so picking the wrong one still compiles but refers
     * to a different id.
     */
    public static final int recycler_view = 2131297399;
    public static final int recyclerview = 2131297400;
    public static final int recyclerview_content = 2131297401;
    public static final int right_arrow = 2131297421;
    public static final int rl_mark_icon = 2131297428;
    public static final int rv_thoth_feature_area = 2131297447;
    public static final int scheduleIndicator = 2131297453;
    public static final int scroll_layout = 2131297465;
    public static final int selectedBackground = 2131297509;
    public static final int share_code_copy = 2131297516;
    public static final int share_group = 2131297517;
    public static final int split_line = 2131297554;
    /**
     * stateView and state_view are two different values whose names differ only in case and an
     * underscore.
     */
    public static final int stateView = 2131297568;
    public static final int state_view = 2131297573;
    public static final int status_bar_replacer = 2131297578;
    /**
     * sub_title and subtitle are two constants with different values.
     */
    public static final int sub_title = 2131297583;
    public static final int subjects_info = 2131297585;
    public static final int subjects_layout = 2131297586;
    public static final int submit = 2131297588;
    public static final int submit_layout = 2131297590;
    public static final int subtitle = 2131297591;
    /**
     * The six tab_ names happen to take six consecutive values. Nothing in the class enforces
     * that, so code should name each constant rather than offset from tab_bar.
     */
    public static final int tab_bar = 2131297605;
    public static final int tab_icon = 2131297606;
    public static final int tab_icon_container = 2131297607;
    public static final int tab_icon_default = 2131297608;
    public static final int tab_name = 2131297609;
    public static final int tab_red_dot = 2131297610;
    public static final int tag_status = 2131297624;
    public static final int third_shared_sdk_list = 2131297659;
    public static final int tip_tv = 2131297666;
    /**
     * title, title_bar, title_bar_bg and title_container are each distinct, and also distinct from
     * iv_title and tv_title.
     */
    public static final int title = 2131297667;
    public static final int title_bar = 2131297670;
    public static final int title_bar_bg = 2131297672;
    public static final int title_container = 2131297675;
    public static final int tutor_layout = 2131297708;
    public static final int tv_ai_label = 2131297719;
    public static final int tv_chat_title = 2131297727;
    public static final int tv_class = 2131297728;
    public static final int tv_confirm = 2131297732;
    public static final int tv_confirm_count = 2131297733;
    public static final int tv_confirm_count_title = 2131297734;
    public static final int tv_content = 2131297735;
    public static final int tv_copy = 2131297736;
    public static final int tv_correct_homework_desc = 2131297737;
    public static final int tv_correct_homework_disabled = 2131297738;
    public static final int tv_correct_homework_score = 2131297739;
    public static final int tv_correct_homework_state = 2131297740;
    public static final int tv_correct_homework_title = 2131297741;
    /**
     * tv_correct_title and iv_correct_title are separate values despite sharing a suffix.
     */
    public static final int tv_correct_title = 2131297742;
    public static final int tv_desc = 2131297748;
    public static final int tv_desc_container = 2131297750;
    public static final int tv_desc_sub = 2131297751;
    public static final int tv_desc_sub_container = 2131297752;
    public static final int tv_done_count = 2131297760;
    public static final int tv_done_count_title = 2131297761;
    public static final int tv_last_state = 2131297781;
    public static final int tv_live_number = 2131297784;
    public static final int tv_live_number_name = 2131297785;
    public static final int tv_nickname = 2131297793;
    public static final int tv_open_chat = 2131297795;
    public static final int tv_ower = 2131297797;
    public static final int tv_padding_submit = 2131297798;
    public static final int tv_pending_count = 2131297800;
    public static final int tv_publish_homework_desc = 2131297809;
    public static final int tv_publish_homework_title = 2131297810;
    public static final int tv_rating = 2131297811;
    public static final int tv_reset = 2131297820;
    public static final int tv_school = 2131297822;
    /**
     * tv_school_calendar_selection and fl_school_calendar_selection share a suffix but hold
     * different values.
     */
    public static final int tv_school_calendar_selection = 2131297823;
    public static final int tv_score = 2131297824;
    public static final int tv_score_title = 2131297827;
    public static final int tv_share_wechat = 2131297833;
    public static final int tv_submit_hint = 2131297847;
    public static final int tv_time = 2131297858;
    public static final int tv_title = 2131297861;
    public static final int tv_title_composition = 2131297864;
    public static final int tv_title_tag = 2131297866;
    public static final int tv_version = 2131297873;
    public static final int tv_year = 2131297883;
    public static final int userinfo_container = 2131297894;
    public static final int version_tag = 2131297906;
    /**
     * view_pager holds the largest value. A constant added out of order would break the ascending
     * pattern, although no code here depends on it.
     */
    public static final int view_pager = 2131297925;
}
