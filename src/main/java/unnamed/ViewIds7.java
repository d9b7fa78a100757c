/*
 * Holds int ids, one per named view. All but one are assigned in the static block at class
 * initialization, so they are not constant variables and cannot serve as switch case labels.
 */
package unnamed;

public final class ViewIds7 {
  public static final int bottom_bar_container;

  public static final int btn_confirm_picture;

  public static final int btn_del;

  public static final int btn_pick_picture;

  public static final int btn_take_picture;

  public static final int btn_torch;

  public static final int camera_focus_view;

  public static final int camera_posture_tips;

  public static final int camera_preview;

  public static final int crop_image_view;

  public static final int crop_rect_view;

  public static final int image;

  public static final int image_back;

  public static final int image_container;

  public static final int iv_tip_icon;

  public static final int layer_container;

  public static final int picture_gallery;

  /**
   * Only this field has a literal initializer, making it a constant variable whose value callers
   * copy when they are compiled. Changing it therefore means rebuilding those callers, while the
   * static-block fields are read at run time.
   */
  public static final int picture_gallery_container = 2131297338;

  public static final int status_bar_replacer;

  public static final int text;

  public static final int top_bar_container;

  public static final int tv_confirm;

  public static final int tv_tip;

  public static final int tv_title;

  static {
    // These assignments run once, in order, at class initialization, and each field gets exactly
    // one, as Java requires for a blank final.
    bottom_bar_container = 2131296416;
    btn_confirm_picture = 2131296443;
    btn_del = 2131296446;
    btn_pick_picture = 2131296460;
    btn_take_picture = 2131296467;
    btn_torch = 2131296468;
    camera_focus_view = 2131296478;
    camera_posture_tips = 2131296481;
    camera_preview = 2131296482;
    crop_image_view = 2131296619;
    crop_rect_view = 2131296620;
    image = 2131296828;
    image_back = 2131296832;
    image_container = 2131296833;
    iv_tip_icon = 2131296949;
    layer_container = 2131296970;
    picture_gallery = 2131297337;
    status_bar_replacer = 2131297578;
    text = 2131297630;
    top_bar_container = 2131297685;
    tv_confirm = 2131297732;
    tv_tip = 2131297859;
    tv_title = 2131297861;
  }
}
