/*
 * Declares a fixed table of named int constants, one per identifier, with no behaviour beyond
 * holding the values. Every value shares the upper half 0x7f0c and the values rise in declaration
 * order, so a new entry placed between two others should keep that order and not reuse a value
 * already present. Because each field is static final and set from a constant, javac copies the
 * value into any class that reads it, so edits reach those callers only after they are recompiled.
 */
package unnamed;

/**
 * Final, with no declared constructor, so the compiler adds a public no-argument one; the class is
 * only read through its static fields.
 */
public final class ConanLiveResourceIds {
  /**
   * Worked value: 0x7f0c0021 is 2131492897 in decimal, the form a debugger or log prints for this
   * int.
   */
  public static final int activity_device_detection = 0x7f0c0021;

  public static final int conanlive_activity_full_width_input = 0x7f0c0036;

  public static final int conanlive_activity_large_live = 0x7f0c0037;

  public static final int conanlive_adapter_ive_chat_item = 0x7f0c0038;

  public static final int conanlive_conan_activity_large_lecturer_live = 0x7f0c0039;

  public static final int conanlive_conan_activity_large_replay = 0x7f0c003a;

  public static final int conanlive_dialog_auto_change_class_room = 0x7f0c003b;

  public static final int conanlive_file_video_play_container = 0x7f0c003c;

  public static final int conanlive_layer_video_connect = 0x7f0c003d;

  public static final int conanlive_layout_center_progress = 0x7f0c003e;

  public static final int conanlive_layout_gesture = 0x7f0c003f;

  public static final int conanlive_layout_imageview_pronunciation = 0x7f0c0040;

  public static final int conanlive_layout_lecturer_video_view = 0x7f0c0041;

  public static final int conanlive_layout_stroke_pad = 0x7f0c0042;

  public static final int conanlive_layout_video_mic_hands_up = 0x7f0c0043;

  public static final int conanlive_layout_video_view = 0x7f0c0044;

  public static final int conanlive_popup_view_member_action_menu = 0x7f0c0045;

  public static final int conanlive_pronunciation_app = 0x7f0c0046;

  public static final int conanlive_replay_speed_popwindow = 0x7f0c0047;

  /**
   * Hex digits run past 9 from here on: 0x7f0c004a equals 2131492938 in decimal.
   */
  public static final int conanlive_view_apply_question = 0x7f0c004a;

  public static final int conanlive_view_apply_question_option = 0x7f0c004b;

  public static final int conanlive_view_count_down = 0x7f0c004c;

  public static final int conanlive_view_enter_room = 0x7f0c004e;

  public static final int conanlive_view_fullwidth_bar_chat = 0x7f0c004f;

  public static final int conanlive_view_fullwidth_bar_lecturer_chat = 0x7f0c0050;

  public static final int conanlive_view_item_lecturer_report = 0x7f0c0051;

  public static final int conanlive_view_item_report = 0x7f0c0052;

  public static final int conanlive_view_item_report_reason = 0x7f0c0053;

  public static final int conanlive_view_keynote_state = 0x7f0c0055;

  public static final int conanlive_view_lecturer_end_class_tips = 0x7f0c0056;

  public static final int conanlive_view_lecturer_item_member = 0x7f0c0057;

  public static final int conanlive_view_lecturer_live_chat = 0x7f0c0058;

  public static final int conanlive_view_lecturer_live_member_model = 0x7f0c0059;

  public static final int conanlive_view_lecturer_onekey_pause = 0x7f0c005a;

  public static final int conanlive_view_lecturer_report = 0x7f0c005b;

  public static final int conanlive_view_lecturer_room_bottom_bar = 0x7f0c005c;

  public static final int conanlive_view_lecturer_room_head_bar = 0x7f0c005d;

  public static final int conanlive_view_live_chat = 0x7f0c005e;

  public static final int conanlive_view_live_member = 0x7f0c005f;

  public static final int conanlive_view_live_member_item = 0x7f0c0060;

  public static final int conanlive_view_replay_ward = 0x7f0c0063;

  public static final int conanlive_view_report = 0x7f0c0064;

  public static final int conanlive_view_report_reason = 0x7f0c0065;

  public static final int conanlive_view_room_bottom_bar = 0x7f0c0066;

  public static final int conanlive_view_room_head_bar = 0x7f0c0067;

  public static final int conanlive_view_room_recess = 0x7f0c0068;

  public static final int conanlive_view_room_replay_bottom_bar = 0x7f0c0069;

  /**
   * Last and largest value in the table, 0x7f0c006a or 2131492970 in decimal; an entry appended
   * after it keeps the ascending order by taking a larger value not already used.
   */
  public static final int conanlive_view_room_replay_head_bar = 0x7f0c006a;
}
