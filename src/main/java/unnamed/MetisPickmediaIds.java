/*
 * Holds named int constants for identifiers such as btn_submit, camera_preview and crop_image; all
 * share the upper half 0x7f09 and rise in declaration order. As compile-time constants they are
 * inlined into the classes that read them, so changed values need those classes recompiled.
 */
package unnamed;

public final class MetisPickmediaIds {
  public static final int bottom_bar_container = 0x7f0900a0;

  public static final int btn_discard = 0x7f0900c0;

  public static final int btn_pick_picture = 0x7f0900cc;

  public static final int btn_rotate = 0x7f0900ce;

  public static final int btn_submit = 0x7f0900d2;

  public static final int btn_take_picture = 0x7f0900d3;

  public static final int btn_torch = 0x7f0900d4;

  public static final int camera_preview = 0x7f0900e2;

  public static final int crop_image = 0x7f09016a;

  public static final int image_back = 0x7f090240;

  public static final int image_view = 0x7f09024d;

  public static final int status_bar_replacer = 0x7f09052a;

  public static final int text_cancel = 0x7f090565;

  public static final int text_confirm = 0x7f090567;

  public static final int tv_torch = 0x7f09064b;
}
