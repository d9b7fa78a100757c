/*
 * Fixed int identifiers for views and view tags used by the live session screens. They cover
 * bottom bar buttons, header bar parts, microphone and camera controls, video containers, report
 * and option lists, and progress indicators. Each field is a public static final int with a
 * literal value, so readers get the number inlined at compile time. A changed value reaches a
 * caller only when that caller is recompiled. The class has no behaviour; it only gathers the
 * constants under one name.
 */
package unnamed;

public final class LiveViewIds {

    public static final int control_layout = 2131296604;

    public static final int btn_submit = 2131296466;

    public static final int live_hd_progress_layout = 2131297028;

    /**
     * The conanlive_tag_* entries are tag keys rather than view names. Each has its own value, so
     * a value stored under one key is not visible under another, such as the plain animation key
     * and its _second variant.
     */
    public static final int conanlive_tag_animation = 2131296563;

    public static final int option_title = 2131297299;

    public static final int live_count_time = 2131297012;

    public static final int iv_mic = 2131296922;

    public static final int conanlive_tag_animation_second = 2131296564;

    public static final int tv_member_title = 2131297790;

    public static final int live_ward_type = 2131297100;

    public static final int live_play = 2131297059;

    public static final int mic_input_title = 2131297212;

    public static final int select_options = 2131297503;

    public static final int live_member_bottom_ban_text = 2131297047;

    public static final int iv_video_user_switch = 2131296954;

    public static final int iv_test_output_mic = 2131296946;

    public static final int live_text = 2131297085;

    public static final int icon_warn = 2131296822;

    public static final int live_text_stroke_pad = 2131297086;

    public static final int video_progressbar = 2131297916;

    public static final int image_live_loading = 2131296837;

    public static final int mic_output_title = 2131297214;

    /**
     * The bottom_bar_* entries are spread across the class rather than kept together. A new bottom
     * bar id can go anywhere, but the name must not repeat an existing field, or the class will
     * not compile.
     */
    public static final int bottom_bar_btn_chat = 2131296404;

    public static final int video_userinfo_container = 2131297920;

    public static final int acton_container = 2131296339;

    public static final int owner_container = 2131297308;

    public static final int time_desc_container = 2131297663;

    /**
     * iv_end_class_tips, live_end_class_tips, end_class_tips, tv_end_class_tips and
     * iv_end_class_tips_close are five distinct constants despite their similar names. Picking the
     * wrong one targets a different element.
     */
    public static final int iv_end_class_tips = 2131296908;

    public static final int camera_orientation = 2131296480;

    public static final int btn_members_mic = 2131296458;

    public static final int live_input_block = 2131297037;

    public static final int bottom_bar_btn_hands_up_real = 2131296407;

    public static final int start_guide = 2131297567;

    public static final int bottom_bar_img_chat = 2131296418;

    public static final int live_gesture_guide = 2131297020;

    public static final int live_ward_wrapper = 2131297101;

    public static final int live_hands_up_wrapper = 2131297025;

    public static final int tv_offline = 2131297794;

    public static final int live_bottom_bar = 2131296996;

    public static final int dot = 2131296666;

    public static final int secure_dot = 2131297497;

    public static final int iv_camera_switch = 2131296892;

    public static final int enter_room = 2131296712;

    public static final int iv_secure = 2131296939;

    public static final int iv_connect_icon = 2131296897;

    public static final int live_start_time = 2131297078;

    public static final int live_report_wrapper = 2131297069;

    public static final int bottom_bar_img_voice = 2131296419;

    /**
     * The live_header_bar_* identifiers cover the record red dot, record status, record container,
     * class stage and network parts as separate entries. Each header part is addressed by its own
     * constant.
     */
    public static final int live_header_bar_record_red_dot = 2131297033;

    public static final int progress_bar = 2131297359;

    public static final int mic_output_name = 2131297213;

    public static final int tv_reporter = 2131297819;

    public static final int subject_desc_container = 2131297584;

    public static final int video_container = 2131297911;

    public static final int title_container = 2131297675;

    public static final int result_rate = 2131297411;

    public static final int loading_text = 2131297124;

    public static final int bottom_bar_btn_apply_question = 2131296401;

    public static final int bottom_layout_bg = 2131296422;

    public static final int keynote_state = 2131296965;

    public static final int live_member_wrapper = 2131297050;

    /**
     * Several video view identifiers differ only by a suffix or infix, for example
     * live_video_mic_videoview, its _container_layout form and the live_lecture_ variants. Each is
     * a separate constant, not a derived one.
     */
    public static final int live_video_mic_videoview = 2131297094;

    public static final int live_center_progress = 2131296998;

    public static final int right_content_container = 2131297423;

    public static final int camera_title = 2131296483;

    public static final int video_progressbar_layout = 2131297917;

    public static final int second_des = 2131297494;

    public static final int live_keynote_box = 2131297038;

    public static final int network_bad_tip = 2131297265;

    public static final int select_options_container = 2131297504;

    public static final int bottom_bar_btn_hands_up_divider = 2131296406;

    public static final int live_chat_wrapper = 2131297002;

    public static final int tv_removed_user = 2131297816;

    public static final int live_course_desc = 2131297013;

    public static final int divider = 2131296661;

    public static final int live_lecture_report_wrapper = 2131297040;

    public static final int iv_title = 2131296950;

    public static final int conanlive_tag_stick = 2131296566;

    public static final int indicator = 2131296856;

    public static final int mic_input_name = 2131297211;

    public static final int liveKeynoteZoneLiveContainer = 2131296989;

    public static final int live_list_container = 2131297045;

    public static final int show_container = 2131297524;

    public static final int iv_subject = 2131296942;

    public static final int live_tv_dialog_msg = 2131297091;

    public static final int live_lecture_video_mic_videoview_layout = 2131297042;

    public static final int retry_btn = 2131297414;

    public static final int btn_user_action = 2131296471;

    public static final int live_skip_recess = 2131297072;

    public static final int conanlive_tag_stick_drawable = 2131296567;

    public static final int live_bottom_button_container = 2131296997;

    public static final int live_end_class_tips = 2131297018;

    public static final int indicator_divider = 2131296859;

    public static final int live_handwriting_stroke_pad = 2131297026;

    public static final int apply_btn = 2131296365;

    public static final int tv_confirm = 2131297732;

    public static final int tv_title_divider = 2131297865;

    public static final int end_guide = 2131296708;

    public static final int btn_upload_photo = 2131296470;

    public static final int live_progress_strip = 2131297065;

    public static final int live_pronunciation_container = 2131297066;

    public static final int live_onekey_pause_wrapper = 2131297054;

    public static final int video_connect_layer = 2131297910;

    public static final int anim_lottie_view_container = 2131296354;

    public static final int live_speed_wrapper = 2131297076;

    public static final int video_layer_container = 2131297913;

    public static final int live_video_gesture = 2131297092;

    public static final int minute = 2131297217;

    public static final int btn = 2131296431;

    public static final int live_blank = 2131296994;

    public static final int bottom_bar_tv_chat = 2131296420;

    public static final int live_layout_gesture = 2131297039;

    public static final int anim_lottie_view = 2131296353;

    public static final int apply_question = 2131296366;

    public static final int live_file_video_play_container = 2131297019;

    public static final int live_hd_progress = 2131297027;

    public static final int tv_cover_tip = 2131297743;

    public static final int conanlive_tag_on_mic_user_id = 2131296565;

    public static final int live_video_play_loading = 2131297098;

    public static final int camera_name = 2131296479;

    public static final int live_total_time = 2131297090;

    public static final int iv_cover_tip = 2131296903;

    public static final int report_title = 2131297409;

    public static final int video_cover_container = 2131297912;

    public static final int bottom_bar_btn_record = 2131296410;

    public static final int live_bottom_ban_forbidden = 2131296995;

    public static final int bottom_bar_btn_record_text = 2131296412;

    public static final int live_header_bar_record_status = 2131297034;

    public static final int bottom_bar_btn_member = 2131296408;

    public static final int iv_close = 2131296895;

    public static final int report_reason_recyclerview = 2131297407;

    public static final int desc = 2131296638;

    public static final int video_user_voice_level = 2131297919;

    public static final int mic_info_container = 2131297210;

    public static final int bottom_bar_btn_record_image = 2131296411;

    public static final int live_input = 2131297036;

    public static final int float_title = 2131296759;

    public static final int voice_view = 2131297935;

    public static final int view_pager = 2131297925;

    public static final int minute_des = 2131297218;

    public static final int one_key_pause = 2131297295;

    /**
     * iv_mic, iv_mic_input and iv_mic_output are three independent ids, as are iv_test_input_mic
     * and iv_test_output_mic. The input and output pairs are not tied together by any code here.
     */
    public static final int iv_mic_input = 2131296923;

    public static final int iv_mic_output = 2131296924;

    public static final int second = 2131297493;

    public static final int live_member_list = 2131297048;

    public static final int iv_camera_orientation = 2131296891;

    public static final int bottom_bar_btn_chat_red_dot = 2131296405;

    public static final int live_progress_bar_speed = 2131297063;

    public static final int tv_video_connect = 2131297874;

    public static final int bottom_bar_btn_apply_question_text = 2131296403;

    public static final int live_progress_bar_download = 2131297062;

    public static final int tv_ower = 2131297797;

    public static final int live_chat_container = 2131297000;

    public static final int option_tv_name = 2131297300;

    public static final int live_pdf_view = 2131297057;

    public static final int video_user_name = 2131297918;

    /**
     * live_video_normal_ref_student_pro and live_video_normal_ref_pro are distinct constants,
     * although one name contains the other.
     */
    public static final int live_video_normal_ref_student_pro = 2131297097;

    public static final int live_replay_text = 2131297068;

    public static final int option_iv_name = 2131297298;

    public static final int bottom_bar_btn_voice = 2131296415;

    public static final int bottom_bar_btn_apply_question_img = 2131296402;

    public static final int live_progress_bar_text = 2131297064;

    public static final int img = 2131296846;

    public static final int live_video_mic_videoview_container_layout = 2131297095;

    public static final int tv_reason = 2131297812;

    public static final int tv_remove = 2131297815;

    public static final int bottom_bar_btn_video = 2131296413;

    public static final int option_bg = 2131297297;

    public static final int bottom_bar_btn_question_divider = 2131296409;

    /**
     * rightMargin and leftMargin use camel case unlike most fields here. A reference must match
     * that spelling exactly.
     */
    public static final int rightMargin = 2131297419;

    public static final int live_member_title = 2131297049;

    public static final int live_top_ban_text = 2131297089;

    public static final int live_div = 2131297016;

    public static final int live_student_videoview = 2131297080;

    public static final int tip = 2131297665;

    public static final int tv_subject = 2131297844;

    public static final int tv_name = 2131297792;

    public static final int report_recyclerview = 2131297408;

    public static final int title = 2131297667;

    public static final int live_speed = 2131297075;

    public static final int live_new_msg_toast_container = 2131297053;

    public static final int live_speeds_view = 2131297077;

    public static final int live_magic_view = 2131297046;

    public static final int live_target_time = 2131297083;

    public static final int live_chat_input_hint = 2131297001;

    public static final int result_real_answer_tag = 2131297413;

    public static final int live_animation_monkey = 2131296991;

    public static final int result_rate_progress = 2131297412;

    public static final int live_back_enter_room = 2131296993;

    public static final int bottom_bar_btn_video_image = 2131296414;

    public static final int end_class_tips = 2131296707;

    public static final int iv_end_class_tips_close = 2131296909;

    public static final int iv_owner = 2131296926;

    public static final int iv_test_input_mic = 2131296945;

    public static final int iv_time = 2131296947;

    /**
     * The block from here to the end is roughly alphabetical by name, unlike the earlier part of
     * the class. The order has no effect on the values.
     */
    public static final int leftMargin = 2131296978;

    public static final int live_back = 2131296992;

    public static final int live_chat = 2131296999;

    public static final int live_container = 2131297010;

    public static final int live_container_root = 2131297011;

    public static final int live_head_bar = 2131297029;

    public static final int live_header_bar_class_stage = 2131297030;

    public static final int live_header_bar_network = 2131297031;

    public static final int live_header_bar_record_container = 2131297032;

    public static final int live_image = 2131297035;

    public static final int live_lecture_video_mic_videoview = 2131297041;

    public static final int live_lecture_videoview = 2131297043;

    public static final int live_list = 2131297044;

    public static final int live_new_msg_toast = 2131297052;

    public static final int live_ppt_container = 2131297060;

    public static final int live_progress_bar = 2131297061;

    public static final int live_pronunciation_image = 2131297067;

    public static final int live_shape_stroke_pad = 2131297070;

    public static final int live_show_gesture_change = 2131297071;

    public static final int live_stroke_view = 2131297079;

    public static final int live_video_normal_ref_pro = 2131297096;

    public static final int live_video_wrapper = 2131297099;

    public static final int live_webapp_container = 2131297102;

    public static final int round_root = 2131297438;

    public static final int tv_cancel = 2131297725;

    public static final int tv_content = 2131297735;

    public static final int tv_end_class_tips = 2131297765;

    public static final int tv_end_class_tips_desc = 2131297766;

    public static final int tv_ignore = 2131297775;

    public static final int tv_invite_video = 2131297779;

    public static final int tv_operator = 2131297796;

    public static final int tv_report = 2131297818;

    public static final int tv_tag = 2131297855;

    public static final int tv_time = 2131297858;

    public static final int tv_title = 2131297861;

    public static final int tv_username = 2131297872;

    public static final int view_reconnecting = 2131297927;
}
