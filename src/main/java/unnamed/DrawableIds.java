/*
 * Holds drawable resource ids as public int fields, grouped by name prefix: widget drawables,
 * notification backgrounds, tooltip frames, webapp bar drawables and crop-screen icons. Most
 * fields have literal initializers, which makes them constant variables whose values are copied
 * into any class compiled against them. One field is set in the static block instead. The last two
 * copy their values from another R class's drawable entries when this class initializes. Nothing
 * here checks that a value matches a drawable in the packaged resources.
 */
package unnamed;

public final class DrawableIds {
  /**
   * Values in this group rise with declaration order but skip some numbers; for example,
   * 2131165274 is followed by 2131165276. An id therefore cannot be found by adding an offset to a
   * neighbour.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165271;

  public static final int abc_action_bar_item_background_material = 2131165272;

  public static final int abc_btn_borderless_material = 2131165273;

  public static final int abc_btn_check_material = 2131165274;

  /**
   * The _000 and _015 suffixes name two separate drawables, each with its own id; nothing here
   * links the pair.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165276;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165277;

  public static final int abc_btn_colored_material = 2131165278;

  public static final int abc_btn_default_mtrl_shape = 2131165279;

  public static final int abc_btn_radio_material = 2131165280;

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

  /**
   * Only the numeric value reaches Android APIs and the field name is never looked up at run time,
   * so renaming a field here changes no resource.
   */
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

  /**
   * The _dark and _light variants are separate ids, so code that picks a theme must choose the
   * matching field itself.
   */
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

  public static final int abc_switch_thumb_material = 2131165336;

  public static final int abc_switch_track_mtrl_alpha = 2131165337;

  public static final int abc_tab_indicator_material = 2131165338;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165339;

  public static final int abc_text_cursor_material = 2131165340;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165344;

  public static final int abc_textfield_default_mtrl_alpha = 2131165345;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165346;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165347;

  public static final int abc_textfield_search_material = 2131165348;

  public static final int abc_vector_test = 2131165349;

  /**
   * The notification group starts a new, much higher range of values, so code must not assume that
   * ids from different groups are adjacent.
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

  public static final int tooltip_frame_dark = 2131166313;

  public static final int tooltip_frame_light = 2131166314;

  /**
   * This entry and the next two differ in how they are set: the middle one has no initializer and
   * gets its value in the static block.
   */
  public static final int vgo_webapp_background_standard_image_black = 2131166379;

  /**
   * This blank final is assigned only in the static block, so it is not a constant variable. It
   * cannot be a switch case label, and its value is read from this class at run time rather than
   * copied into callers.
   */
  public static final int vgo_webapp_selector_bar_back;

  public static final int vgo_webapp_selector_title_right_text_color = 2131166381;

  /**
   * Each crop icon below has normal and press variants, and most also have separate for_tutor
   * variants, each with its own id.
   */
  public static final int ytkimagecrop_crop_close = 2131166412;

  public static final int ytkimagecrop_crop_close_for_tutor = 2131166413;

  public static final int ytkimagecrop_crop_confirm = 2131166414;

  public static final int ytkimagecrop_crop_confirm_for_tutor = 2131166415;

  public static final int ytkimagecrop_crop_retake = 2131166416;

  public static final int ytkimagecrop_crop_rotate = 2131166417;

  public static final int ytkimagecrop_crop_rotate_for_tutor = 2131166418;

  public static final int ytkimagecrop_icon_close_for_tutor_normal = 2131166419;

  public static final int ytkimagecrop_icon_close_for_tutor_press = 2131166420;

  public static final int ytkimagecrop_icon_close_normal = 2131166421;

  public static final int ytkimagecrop_icon_close_press = 2131166422;

  public static final int ytkimagecrop_icon_crop_for_tutor_normal = 2131166423;

  public static final int ytkimagecrop_icon_crop_for_tutor_press = 2131166424;

  public static final int ytkimagecrop_icon_crop_normal = 2131166425;

  public static final int ytkimagecrop_icon_crop_press = 2131166426;

  public static final int ytkimagecrop_icon_retake_normal = 2131166427;

  public static final int ytkimagecrop_icon_retake_press = 2131166428;

  public static final int ytkimagecrop_icon_rotate_for_tutor_normal = 2131166429;

  public static final int ytkimagecrop_icon_rotate_for_tutor_press = 2131166430;

  public static final int ytkimagecrop_icon_rotate_normal = 2131166431;

  public static final int ytkimagecrop_icon_rotate_press = 2131166432;

  static {
    // Runs once at class initialization and is the field's only assignment, as Java requires for a
    // blank final.
    vgo_webapp_selector_bar_back = 2131166380;
  }
   /**
    * Takes its value from another R class's drawable entry when this class initializes. Callers
    * inline it only if that source field is itself a constant.
    */
   public static final int metis_dialog_icon_close = com.bramenia.android.metislive.teacher.R.drawable.metis_dialog_icon_close;
   /**
    * Like the field above, its value is whatever that R class holds, so the two always match their
    * source.
    */
   public static final int ps_audio_placeholder = com.bramenia.android.metislive.teacher.R.drawable.ps_audio_placeholder;
}
