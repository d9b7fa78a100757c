/*
 * Holds named int constants whose values are all literals; nothing here is computed. The table is
 * split in two parts. In the first part, each value is given in its own declaration, so each is a
 * compile-time constant. In the second part, the fields are declared without a value and then
 * assigned in the static initializer. Those are set once, when the class is initialized, and read
 * from this class at run time. The values of the two parts interleave in one ascending numbering.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed, and it has no methods; only its static int fields
 * are used.
 */
public final class VoiceIconResources {
    /**
     * From here through metis_thoth_teacher_switch_writing_type_arrow, each constant gets its
     * literal value in the declaration. The Java compiler copies such values into the classes that
     * read them, so changing one reaches those classes only after they are recompiled. The values
     * here rise in declaration order from 2131165391 to 2131166094.
     */
    public static final int common_close_circle_filled = 2131165391;
    public static final int ic_back_arrow = 2131165609;
    public static final int metis_revised_arrow_down = 2131165865;
    public static final int metis_revised_arrow_up = 2131165866;
    public static final int metis_thoth_arrow_down_white = 2131165895;
    public static final int metis_thoth_bg_chat_guide = 2131165896;
    public static final int metis_thoth_bg_edit_suggestion = 2131165897;
    public static final int metis_thoth_bg_edit_suggestion_focus = 2131165898;
    public static final int metis_thoth_bg_loading_polish = 2131165899;
    public static final int metis_thoth_bg_switch_writing_type = 2131165900;
    public static final int metis_thoth_common_add_outlined = 2131165906;
    public static final int metis_thoth_common_copy_outlined = 2131165907;
    public static final int metis_thoth_common_edit_outlined = 2131165908;
    /**
     * The plain, disabled and selector names take the consecutive values 2131165909, 2131165910
     * and 2131165911. The right-hand set below repeats this pattern with 2131165912 to 2131165914.
     */
    public static final int metis_thoth_common_line_left_outlined = 2131165909;
    public static final int metis_thoth_common_line_left_outlined_disabled = 2131165910;
    public static final int metis_thoth_common_line_left_outlined_selector = 2131165911;
    public static final int metis_thoth_common_line_right_outlined = 2131165912;
    public static final int metis_thoth_common_line_right_outlined_disabled = 2131165913;
    public static final int metis_thoth_common_line_right_outlined_selector = 2131165914;
    /**
     * 2131165916 falls between two static-block values: common_mark_golden_sentence (2131165915)
     * and common_unmark_golden_sentence (2131165917). Both parts of the table therefore draw from
     * one numbering.
     */
    public static final int metis_thoth_common_tips_outlined = 2131165916;
    public static final int metis_thoth_composition_chat_top_bg = 2131165928;
    public static final int metis_thoth_composition_chat_voice_input_float_button_bg = 2131165929;
    public static final int metis_thoth_composition_correct_score_switch = 2131165930;
    public static final int metis_thoth_composition_material_close = 2131165931;
    public static final int metis_thoth_composition_outline_text_input_bg = 2131165941;
    public static final int metis_thoth_composition_title_input_arrow_down = 2131165942;
    public static final int metis_thoth_correct_composition_arrow = 2131165943;
    public static final int metis_thoth_correct_composition_ask_more_star = 2131165944;
    public static final int metis_thoth_correct_composition_audio_progress_repeat = 2131165946;
    public static final int metis_thoth_correct_composition_bg = 2131165947;
    public static final int metis_thoth_correct_composition_icon_zoom_in_disable = 2131165948;
    public static final int metis_thoth_correct_composition_icon_zoom_in_enable = 2131165949;
    public static final int metis_thoth_correct_composition_progress_bar = 2131165950;
    public static final int metis_thoth_correct_detail_download = 2131165952;
    public static final int metis_thoth_floating_audio_bg = 2131165960;
    public static final int metis_thoth_ic_close_floating_audio = 2131165962;
    public static final int metis_thoth_icon_back = 2131165965;
    public static final int metis_thoth_icon_check = 2131165967;
    public static final int metis_thoth_icon_check_grey = 2131165968;
    public static final int metis_thoth_icon_composition_chat_ai = 2131165969;
    public static final int metis_thoth_icon_composition_re_polish = 2131165970;
    public static final int metis_thoth_icon_composition_title = 2131165971;
    public static final int metis_thoth_icon_composition_title_arrow = 2131165972;
    public static final int metis_thoth_icon_composition_title_book_mark = 2131165973;
    public static final int metis_thoth_icon_fast_scroll = 2131165977;
    public static final int metis_thoth_icon_polish_pink = 2131165984;
    public static final int metis_thoth_icon_svg_arrow_down = 2131165998;
    public static final int metis_thoth_icon_svg_arrow_right_outlined = 2131165999;
    public static final int metis_thoth_icon_svg_arrow_up = 2131166000;
    public static final int metis_thoth_icon_svg_composition_polish_forbid = 2131166002;
    public static final int metis_thoth_icon_svg_help = 2131166005;
    /**
     * The decrease and increase names take the consecutive values 2131166006 to 2131166009. Each
     * plain name comes just before its disable counterpart.
     */
    public static final int metis_thoth_icon_svg_score_decrease = 2131166006;
    public static final int metis_thoth_icon_svg_score_decrease_disable = 2131166007;
    public static final int metis_thoth_icon_svg_score_increase = 2131166008;
    public static final int metis_thoth_icon_svg_score_increase_disable = 2131166009;
    public static final int metis_thoth_icon_svg_square_arrow = 2131166010;
    public static final int metis_thoth_image_correct_composition_image_loading = 2131166011;
    public static final int metis_thoth_image_correct_composition_score_loading = 2131166012;
    public static final int metis_thoth_image_correct_composition_suggestion_loading = 2131166013;
    public static final int metis_thoth_image_error_placeholder = 2131166014;
    public static final int metis_thoth_image_placeholder = 2131166015;
    public static final int metis_thoth_polish_star = 2131166017;
    public static final int metis_thoth_selector_bg_edit_suggestion = 2131166018;
    public static final int metis_thoth_selector_composition_chat_text_input_bg = 2131166019;
    public static final int metis_thoth_selector_icon_composition_chat_ai = 2131166022;
    public static final int metis_thoth_selector_icon_composition_chat_voice = 2131166023;
    public static final int metis_thoth_selector_icon_composition_zoom_in = 2131166024;
    public static final int metis_thoth_selector_matrix_argument_enabled_color = 2131166025;
    public static final int metis_thoth_selector_matrix_relation_bg = 2131166026;
    public static final int metis_thoth_selector_matrix_relation_text_color = 2131166027;
    public static final int metis_thoth_selector_score_decrease = 2131166028;
    public static final int metis_thoth_selector_score_increase = 2131166029;
    public static final int metis_thoth_selector_score_text = 2131166030;
    public static final int metis_thoth_shape_composition_chat_btn_bg = 2131166033;
    public static final int metis_thoth_shape_composition_chat_step_guide_bg = 2131166034;
    public static final int metis_thoth_shape_composition_chat_text_input_anim_bg = 2131166035;
    public static final int metis_thoth_shape_composition_history_bg = 2131166036;
    public static final int metis_thoth_shape_composition_summary_keypoint_section_dot = 2131166037;
    public static final int metis_thoth_shape_compostion_chat_voicet_input_dialog_mask = 2131166038;
    public static final int metis_thoth_shape_correct_composition_cell_gradient_bg = 2131166039;
    public static final int metis_thoth_shape_correct_composition_history_item_transparent_bg = 2131166040;
    public static final int metis_thoth_shape_search_help_tips_bg = 2131166042;
    public static final int metis_thoth_shape_shadow_show_more = 2131166043;
    public static final int metis_thoth_svg_arrow_up = 2131166045;
    public static final int metis_thoth_svg_composition_chat_robot_bg = 2131166046;
    /**
     * The robot_bg and robot_bg_star names hold 2131166046 and 2131166047. The summary dialog
     * top_bg names that follow continue with 2131166049 to 2131166051.
     */
    public static final int metis_thoth_svg_composition_chat_robot_bg_star = 2131166047;
    public static final int metis_thoth_svg_composition_chat_show_more = 2131166048;
    public static final int metis_thoth_svg_composition_chat_summary_dialog_article_top_bg = 2131166049;
    public static final int metis_thoth_svg_composition_chat_summary_dialog_brainstorm_top_bg = 2131166050;
    public static final int metis_thoth_svg_composition_chat_summary_dialog_outline_top_bg = 2131166051;
    public static final int metis_thoth_svg_composition_cover_transpant = 2131166052;
    /**
     * Holds 2131166053. The five static-block summary section names start right after it, at
     * 2131166054, and svg_correct_composition_bot_bg resumes this part at 2131166059.
     */
    public static final int metis_thoth_svg_composition_history_top_bg = 2131166053;
    public static final int metis_thoth_svg_correct_composition_bot_bg = 2131166059;
    public static final int metis_thoth_svg_icon_audio_recorder_exit = 2131166068;
    public static final int metis_thoth_svg_icon_camera_history = 2131166069;
    public static final int metis_thoth_svg_icon_circle_keyboard = 2131166071;
    public static final int metis_thoth_svg_icon_circle_outline_add = 2131166072;
    public static final int metis_thoth_svg_icon_circle_outline_history = 2131166073;
    public static final int metis_thoth_svg_icon_circle_outline_history_bigger = 2131166074;
    public static final int metis_thoth_svg_icon_composition_chat_ai_disable = 2131166075;
    public static final int metis_thoth_svg_icon_composition_chat_back = 2131166076;
    public static final int metis_thoth_svg_icon_composition_chat_more = 2131166077;
    public static final int metis_thoth_svg_icon_composition_chat_right_arrow = 2131166078;
    public static final int metis_thoth_svg_icon_composition_chat_voice_off = 2131166079;
    public static final int metis_thoth_svg_icon_composition_chat_voice_on = 2131166080;
    public static final int metis_thoth_svg_icon_composition_dialog_argumentative_close = 2131166081;
    public static final int metis_thoth_svg_icon_composition_dialog_outline_close = 2131166082;
    public static final int metis_thoth_svg_icon_composition_matrix_argument_add = 2131166083;
    public static final int metis_thoth_svg_icon_composition_matrix_relation_selected = 2131166084;
    public static final int metis_thoth_svg_icon_composition_outline_camera = 2131166085;
    public static final int metis_thoth_svg_icon_composition_outline_clear = 2131166086;
    public static final int metis_thoth_svg_icon_composition_outline_link = 2131166087;
    /**
     * Holds 2131166090, which lies between the static-block correct_loading (2131166089) and
     * toast_warning (2131166091) values.
     */
    public static final int metis_thoth_svg_icon_matelrial = 2131166090;
    public static final int metis_thoth_teacher_switch_writing_type_arrow = 2131166094;
    /**
     * From here to the end of the field list, the fields are declared without a value. Java
     * requires each to be assigned exactly once before the static initializer finishes. Because
     * they are not compile-time constants, they cannot be used as switch case labels or as
     * annotation values. Callers read their values from this class instead of a copied literal.
     */
    public static final int correct_image_loading;
    public static final int icon_ai_homework_composition_svg_card_done_tag;
    public static final int icon_ai_homework_composition_svg_card_warning_tag;
    public static final int image_state_failed_incomplete;
    public static final int image_state_failed_off_top;
    public static final int metis_thoth_ai_anim_argumentative_article;
    public static final int metis_thoth_ai_anim_argumentative_define_topic;
    public static final int metis_thoth_ai_anim_argumentative_logic_matrix;
    public static final int metis_thoth_ai_anim_article;
    public static final int metis_thoth_ai_anim_brainstorm;
    public static final int metis_thoth_ai_anim_first_frame;
    public static final int metis_thoth_ai_anim_init;
    public static final int metis_thoth_ai_anim_outline;
    public static final int metis_thoth_ai_anim_response;
    public static final int metis_thoth_ai_anim_unit_essay_selection;
    public static final int metis_thoth_ai_anim_wrong;
    public static final int metis_thoth_animated_correct_audio_play;
    public static final int metis_thoth_animated_correct_audio_play_bordered;
    public static final int metis_thoth_chat_error_placeholder;
    public static final int metis_thoth_chat_placeholder;
    public static final int metis_thoth_chat_speech_progress_playing;
    public static final int metis_thoth_common_mark_golden_sentence;
    public static final int metis_thoth_common_unmark_golden_sentence;
    /**
     * The three anim names take the consecutive values 2131165918, 2131165919 and 2131165920.
     */
    public static final int metis_thoth_composition_chat_has_summary_anim1;
    public static final int metis_thoth_composition_chat_has_summary_anim2;
    public static final int metis_thoth_composition_chat_has_summary_anim3;
    public static final int metis_thoth_composition_chat_icon_svg_step;
    public static final int metis_thoth_composition_chat_item_ai_bg;
    public static final int metis_thoth_composition_chat_item_user_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_article_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_brainstorm_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_keypoint_bg;
    public static final int metis_thoth_composition_chat_summary_dialog_outline_bg;
    /**
     * The nine file icon names, from audio to zip, take the consecutive values 2131165932 through
     * 2131165940 in the order declared.
     */
    public static final int metis_thoth_composition_material_file_icon_audio;
    public static final int metis_thoth_composition_material_file_icon_excel;
    public static final int metis_thoth_composition_material_file_icon_library;
    public static final int metis_thoth_composition_material_file_icon_pdf;
    public static final int metis_thoth_composition_material_file_icon_ppt;
    public static final int metis_thoth_composition_material_file_icon_unknown;
    public static final int metis_thoth_composition_material_file_icon_video;
    public static final int metis_thoth_composition_material_file_icon_word;
    public static final int metis_thoth_composition_material_file_icon_zip;
    public static final int metis_thoth_correct_composition_audio_progress;
    public static final int metis_thoth_correct_composition_star;
    public static final int metis_thoth_correct_detail_download_pop_helper;
    public static final int metis_thoth_correct_marginalia_left;
    public static final int metis_thoth_correct_marginalia_right;
    public static final int metis_thoth_ic_audio_init;
    public static final int metis_thoth_ic_start_audio;
    public static final int metis_thoth_ic_stop_audio;
    public static final int metis_thoth_icon_chat_suffix;
    public static final int metis_thoth_icon_correct_audio_play;
    public static final int metis_thoth_icon_correct_audio_play_bordered;
    public static final int metis_thoth_icon_correct_composition_sentence;
    public static final int metis_thoth_icon_green_bubble;
    public static final int metis_thoth_icon_green_bubble_small;
    public static final int metis_thoth_icon_material_tip_anim;
    public static final int metis_thoth_icon_orange_bubble;
    public static final int metis_thoth_icon_orange_bubble_small;
    public static final int metis_thoth_icon_polish;
    public static final int metis_thoth_icon_red_bubble;
    public static final int metis_thoth_icon_red_bubble_small;
    public static final int metis_thoth_icon_retry;
    /**
     * The grey and light series, numbered 1 to 5, take 2131165988 to 2131165992 and 2131165993 to
     * 2131165997. Each light value is its grey counterpart plus 5; for example, grey_1 is
     * 2131165988 and light_1 is 2131165993.
     */
    public static final int metis_thoth_icon_score_grey_1;
    public static final int metis_thoth_icon_score_grey_2;
    public static final int metis_thoth_icon_score_grey_3;
    public static final int metis_thoth_icon_score_grey_4;
    public static final int metis_thoth_icon_score_grey_5;
    public static final int metis_thoth_icon_score_light_1;
    public static final int metis_thoth_icon_score_light_2;
    public static final int metis_thoth_icon_score_light_3;
    public static final int metis_thoth_icon_score_light_4;
    public static final int metis_thoth_icon_score_light_5;
    public static final int metis_thoth_icon_svg_composition_homework_empty;
    public static final int metis_thoth_icon_svg_eye_hide;
    public static final int metis_thoth_icon_svg_eye_show;
    public static final int metis_thoth_mini_audio_bar_playing;
    public static final int metis_thoth_selector_composition_stage_text_color;
    public static final int metis_thoth_selector_voice_volume_bg;
    public static final int metis_thoth_state_failed;
    public static final int metis_thoth_svg_composition_icon_summary_article_section;
    public static final int metis_thoth_svg_composition_icon_summary_brainstorm_section;
    public static final int metis_thoth_svg_composition_icon_summary_hint_section;
    public static final int metis_thoth_svg_composition_icon_summary_keypoint_section;
    public static final int metis_thoth_svg_composition_icon_summary_outline_section;
    public static final int metis_thoth_svg_icon_correct_fail;
    public static final int metis_thoth_svg_icon_correct_loading;
    public static final int metis_thoth_svg_icon_toast_warning;
    public static final int metis_thoth_svg_icon_voice;

    static {
        // Assigns each field declared without a value above exactly once, in the same order as the
        // declarations. Dropping an assignment is a compile error, because a static final field
        // must be definitely assigned by the end of the static initializer. The block runs once,
        // when the class is first initialized.
        correct_image_loading = 2131165589;
        icon_ai_homework_composition_svg_card_done_tag = 2131165639;
        icon_ai_homework_composition_svg_card_warning_tag = 2131165641;
        // The two image_state_failed names hold the adjacent values 2131165750 and 2131165751.
        image_state_failed_incomplete = 2131165750;
        image_state_failed_off_top = 2131165751;
        // The eleven ai_anim names, from argumentative_article to wrong, take the consecutive
        // values 2131165882 through 2131165892. This run sits between the first part's
        // metis_revised_arrow_up (2131165866) and metis_thoth_arrow_down_white (2131165895).
        metis_thoth_ai_anim_argumentative_article = 2131165882;
        metis_thoth_ai_anim_argumentative_define_topic = 2131165883;
        metis_thoth_ai_anim_argumentative_logic_matrix = 2131165884;
        metis_thoth_ai_anim_article = 2131165885;
        metis_thoth_ai_anim_brainstorm = 2131165886;
        metis_thoth_ai_anim_first_frame = 2131165887;
        metis_thoth_ai_anim_init = 2131165888;
        metis_thoth_ai_anim_outline = 2131165889;
        metis_thoth_ai_anim_response = 2131165890;
        metis_thoth_ai_anim_unit_essay_selection = 2131165891;
        metis_thoth_ai_anim_wrong = 2131165892;
        // The animated audio play pair holds 2131165893 and 2131165894. The next value,
        // 2131165895, belongs to the first part's arrow_down_white.
        metis_thoth_animated_correct_audio_play = 2131165893;
        metis_thoth_animated_correct_audio_play_bordered = 2131165894;
        metis_thoth_chat_error_placeholder = 2131165903;
        metis_thoth_chat_placeholder = 2131165904;
        metis_thoth_chat_speech_progress_playing = 2131165905;
        metis_thoth_common_mark_golden_sentence = 2131165915;
        metis_thoth_common_unmark_golden_sentence = 2131165917;
        metis_thoth_composition_chat_has_summary_anim1 = 2131165918;
        metis_thoth_composition_chat_has_summary_anim2 = 2131165919;
        metis_thoth_composition_chat_has_summary_anim3 = 2131165920;
        metis_thoth_composition_chat_icon_svg_step = 2131165921;
        metis_thoth_composition_chat_item_ai_bg = 2131165922;
        metis_thoth_composition_chat_item_user_bg = 2131165923;
        metis_thoth_composition_chat_summary_dialog_article_bg = 2131165924;
        metis_thoth_composition_chat_summary_dialog_brainstorm_bg = 2131165925;
        metis_thoth_composition_chat_summary_dialog_keypoint_bg = 2131165926;
        metis_thoth_composition_chat_summary_dialog_outline_bg = 2131165927;
        metis_thoth_composition_material_file_icon_audio = 2131165932;
        metis_thoth_composition_material_file_icon_excel = 2131165933;
        metis_thoth_composition_material_file_icon_library = 2131165934;
        metis_thoth_composition_material_file_icon_pdf = 2131165935;
        metis_thoth_composition_material_file_icon_ppt = 2131165936;
        metis_thoth_composition_material_file_icon_unknown = 2131165937;
        metis_thoth_composition_material_file_icon_video = 2131165938;
        metis_thoth_composition_material_file_icon_word = 2131165939;
        metis_thoth_composition_material_file_icon_zip = 2131165940;
        metis_thoth_correct_composition_audio_progress = 2131165945;
        metis_thoth_correct_composition_star = 2131165951;
        metis_thoth_correct_detail_download_pop_helper = 2131165953;
        metis_thoth_correct_marginalia_left = 2131165954;
        metis_thoth_correct_marginalia_right = 2131165955;
        metis_thoth_ic_audio_init = 2131165961;
        metis_thoth_ic_start_audio = 2131165963;
        metis_thoth_ic_stop_audio = 2131165964;
        metis_thoth_icon_chat_suffix = 2131165966;
        // This icon pair holds 2131165974 and 2131165975 and parallels the animated pair assigned
        // above at 2131165893 and 2131165894.
        metis_thoth_icon_correct_audio_play = 2131165974;
        metis_thoth_icon_correct_audio_play_bordered = 2131165975;
        metis_thoth_icon_correct_composition_sentence = 2131165976;
        metis_thoth_icon_green_bubble = 2131165978;
        metis_thoth_icon_green_bubble_small = 2131165979;
        metis_thoth_icon_material_tip_anim = 2131165980;
        metis_thoth_icon_orange_bubble = 2131165981;
        metis_thoth_icon_orange_bubble_small = 2131165982;
        metis_thoth_icon_polish = 2131165983;
        metis_thoth_icon_red_bubble = 2131165985;
        metis_thoth_icon_red_bubble_small = 2131165986;
        metis_thoth_icon_retry = 2131165987;
        // The ten score values run without a gap from 2131165988 to 2131165997.
        metis_thoth_icon_score_grey_1 = 2131165988;
        metis_thoth_icon_score_grey_2 = 2131165989;
        metis_thoth_icon_score_grey_3 = 2131165990;
        metis_thoth_icon_score_grey_4 = 2131165991;
        metis_thoth_icon_score_grey_5 = 2131165992;
        metis_thoth_icon_score_light_1 = 2131165993;
        metis_thoth_icon_score_light_2 = 2131165994;
        metis_thoth_icon_score_light_3 = 2131165995;
        metis_thoth_icon_score_light_4 = 2131165996;
        metis_thoth_icon_score_light_5 = 2131165997;
        metis_thoth_icon_svg_composition_homework_empty = 2131166001;
        metis_thoth_icon_svg_eye_hide = 2131166003;
        metis_thoth_icon_svg_eye_show = 2131166004;
        metis_thoth_mini_audio_bar_playing = 2131166016;
        metis_thoth_selector_composition_stage_text_color = 2131166020;
        metis_thoth_selector_voice_volume_bg = 2131166031;
        metis_thoth_state_failed = 2131166044;
        // The five summary section names take 2131166054 to 2131166058. This fills the gap in the
        // first part between history_top_bg (2131166053) and correct_composition_bot_bg
        // (2131166059).
        metis_thoth_svg_composition_icon_summary_article_section = 2131166054;
        metis_thoth_svg_composition_icon_summary_brainstorm_section = 2131166055;
        metis_thoth_svg_composition_icon_summary_hint_section = 2131166056;
        metis_thoth_svg_composition_icon_summary_keypoint_section = 2131166057;
        metis_thoth_svg_composition_icon_summary_outline_section = 2131166058;
        // correct_fail and correct_loading hold 2131166088 and 2131166089. The first part's
        // icon_matelrial takes 2131166090, and this block resumes at 2131166091.
        metis_thoth_svg_icon_correct_fail = 2131166088;
        metis_thoth_svg_icon_correct_loading = 2131166089;
        metis_thoth_svg_icon_toast_warning = 2131166091;
        // 2131166092 is the highest value in this block. The first part's
        // teacher_switch_writing_type_arrow holds 2131166094, the highest value in the class.
        metis_thoth_svg_icon_voice = 2131166092;
    }
}
