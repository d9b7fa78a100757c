/*
 * Maps names to int ids as public static final fields, grouped by prefix and declared in
 * alphabetical order, with values that rise in that same order. Most fields have a literal
 * initializer and so are compile-time constants that javac copies into every class that reads
 * them. Ten are blank finals assigned in the static block below, which makes them ordinary runtime
 * reads. Callers reach both kinds through the same field access, but only the literal ones can
 * serve as switch case labels or annotation values.
 */
package unnamed;

/**
 * Every field is static, so code reads the ids as DrawableIds2.name without creating an object.
 */
public final class DrawableIds2 {
  /**
   * The abc_ run starts at 2131165271 and climbs by one per field except at the jumps noted below,
   * so code that derived one id from a neighbour by offset would break there.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165271;
  public static final int abc_action_bar_item_background_material = 2131165272;
  public static final int abc_btn_borderless_material = 2131165273;
  public static final int abc_btn_check_material = 2131165274;
  public static final int abc_btn_check_material_anim = 2131165275;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165276;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165277;
  public static final int abc_btn_colored_material = 2131165278;
  public static final int abc_btn_default_mtrl_shape = 2131165279;
  public static final int abc_btn_radio_material = 2131165280;
  public static final int abc_btn_radio_material_anim = 2131165281;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165282;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165283;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165284;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165285;
  public static final int abc_cab_background_internal_bg = 2131165286;
  public static final int abc_cab_background_top_material = 2131165287;
  public static final int abc_cab_background_top_mtrl_alpha = 2131165288;
  public static final int abc_control_background_material = 2131165289;
  public static final int abc_dialog_material_background = 2131165290;
  public static final int abc_edit_text_material = 2131165291;
  public static final int abc_ic_ab_back_material = 2131165292;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165293;
  public static final int abc_ic_clear_material = 2131165294;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165295;
  public static final int abc_ic_go_search_api_material = 2131165296;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165297;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165298;
  public static final int abc_ic_menu_overflow_material = 2131165299;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165300;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165301;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165302;
  public static final int abc_ic_search_api_material = 2131165303;
  public static final int abc_ic_voice_search_api_material = 2131165304;
  public static final int abc_item_background_holo_dark = 2131165305;
  public static final int abc_item_background_holo_light = 2131165306;
  public static final int abc_list_divider_material = 2131165307;
  public static final int abc_list_divider_mtrl_alpha = 2131165308;
  public static final int abc_list_focused_holo = 2131165309;
  public static final int abc_list_longpressed_holo = 2131165310;
  public static final int abc_list_pressed_holo_dark = 2131165311;
  public static final int abc_list_pressed_holo_light = 2131165312;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165313;
  public static final int abc_list_selector_background_transition_holo_light = 2131165314;
  public static final int abc_list_selector_disabled_holo_dark = 2131165315;
  public static final int abc_list_selector_disabled_holo_light = 2131165316;
  public static final int abc_list_selector_holo_dark = 2131165317;
  public static final int abc_list_selector_holo_light = 2131165318;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165319;
  public static final int abc_popup_background_mtrl_mult = 2131165320;
  public static final int abc_ratingbar_indicator_material = 2131165321;
  public static final int abc_ratingbar_material = 2131165322;
  public static final int abc_ratingbar_small_material = 2131165323;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165324;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165325;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165326;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165327;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165328;
  public static final int abc_seekbar_thumb_material = 2131165329;
  public static final int abc_seekbar_tick_mark_material = 2131165330;
  public static final int abc_seekbar_track_material = 2131165331;
  public static final int abc_spinner_mtrl_am_alpha = 2131165332;
  public static final int abc_spinner_textfield_background_material = 2131165333;
  /**
   * The sequence jumps here from 2131165333 to 2131165336, so no field of this class holds the two
   * values in between.
   */
  public static final int abc_switch_thumb_material = 2131165336;
  public static final int abc_switch_track_mtrl_alpha = 2131165337;
  public static final int abc_tab_indicator_material = 2131165338;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165339;
  public static final int abc_text_cursor_material = 2131165340;
  /**
   * Another jump, from 2131165340 to 2131165344, leaves three values with no field here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165344;
  public static final int abc_textfield_default_mtrl_alpha = 2131165345;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165346;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165347;
  public static final int abc_textfield_search_material = 2131165348;
  public static final int abc_vector_test = 2131165349;
  /**
   * abc_vector_test closed the abc_ run at 2131165349; this btn_ block resumes higher, at
   * 2131165383, and runs eight consecutive values to 2131165390.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165383;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165384;
  public static final int btn_checkbox_unchecked_mtrl = 2131165385;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165386;
  public static final int btn_radio_off_mtrl = 2131165387;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165388;
  public static final int btn_radio_on_mtrl = 2131165389;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165390;
  /**
   * First blank final: it has no initializer, so the compiler requires exactly one assignment in
   * the static block, and reads of it are not constant expressions. Its value, 2131165607, still
   * falls between the btn_ block and lock in the rising order.
   */
  public static final int empty_drawable;
  /**
   * Assigned 2131165769 in the static block and follows the same rules as empty_drawable.
   */
  public static final int lock;
  /**
   * The notification block takes twelve consecutive values, 2131166147 to 2131166158, and ends
   * with notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background = 2131166147;
  public static final int notification_bg = 2131166148;
  public static final int notification_bg_low = 2131166149;
  public static final int notification_bg_low_normal = 2131166150;
  public static final int notification_bg_low_pressed = 2131166151;
  public static final int notification_bg_normal = 2131166152;
  public static final int notification_bg_normal_pressed = 2131166153;
  public static final int notification_icon_background = 2131166154;
  public static final int notification_template_icon_bg = 2131166155;
  public static final int notification_template_icon_low_bg = 2131166156;
  public static final int notification_tile_bg = 2131166157;
  public static final int notify_panel_notification_icon_bg = 2131166158;
  /**
   * The two tooltip ids are adjacent: 2131166313 and 2131166314.
   */
  public static final int tooltip_frame_dark = 2131166313;
  public static final int tooltip_frame_light = 2131166314;
  /**
   * Blank final set to 2131166377 below, which places it after the tooltip ids and before the
   * video_ block.
   */
  public static final int unlock;
  /**
   * The video_ block has 29 fields on 29 consecutive values, 2131166382 to 2131166410, with no
   * gap. The seven blank finals inside it take the slots their names fall into; for example,
   * video_backward_icon is 2131166383, right after video_back.
   */
  public static final int video_back = 2131166382;
  public static final int video_backward_icon;
  public static final int video_brightness_6_white_36dp = 2131166384;
  /**
   * The three click selectors get 2131166385, 2131166386 and 2131166387 in the static block,
   * between video_brightness_6_white_36dp and video_dialog_progress.
   */
  public static final int video_click_error_selector;
  public static final int video_click_pause_selector;
  public static final int video_click_play_selector;
  public static final int video_dialog_progress = 2131166388;
  public static final int video_dialog_progress_bg = 2131166389;
  public static final int video_enlarge;
  public static final int video_error_normal = 2131166391;
  public static final int video_error_pressed = 2131166392;
  public static final int video_forward_icon;
  public static final int video_jump_btn_bg = 2131166394;
  public static final int video_loading = 2131166395;
  public static final int video_loading_bg = 2131166396;
  public static final int video_pause_normal = 2131166397;
  public static final int video_pause_pressed = 2131166398;
  public static final int video_play_normal = 2131166399;
  public static final int video_play_pressed = 2131166400;
  public static final int video_progress = 2131166401;
  public static final int video_seek_progress = 2131166402;
  public static final int video_seek_thumb = 2131166403;
  public static final int video_seek_thumb_normal = 2131166404;
  public static final int video_seek_thumb_pressed = 2131166405;
  /**
   * Set to 2131166406 below, between video_seek_thumb_pressed and video_small_close.
   */
  public static final int video_shrink;
  public static final int video_small_close = 2131166407;
  public static final int video_title_bg = 2131166408;
  public static final int video_volume_icon = 2131166409;
  public static final int video_volume_progress_bg = 2131166410;

  static {
    // Runs once, at class initialization, which the first read of any of the ten blank finals
    // triggers; reads of the literal fields are inlined at compile time and do not trigger it.
    // Each assignment must appear here exactly once, since a missing or repeated one is a compile
    // error for a final field.
    empty_drawable = 2131165607;
    lock = 2131165769;
    unlock = 2131166377;
    video_backward_icon = 2131166383;
    video_click_error_selector = 2131166385;
    video_click_pause_selector = 2131166386;
    video_click_play_selector = 2131166387;
    video_enlarge = 2131166390;
    video_forward_icon = 2131166393;
    video_shrink = 2131166406;
  }
}
