/*
 * Holds three layout resource ids set in the static block, plus one that copies its value from
 * another R class's layout entry when this class initializes.
 */
package unnamed;

public final class MetisLayoutIds {
  public static final int metis_pickmedia_activity_camera;

  public static final int metis_pickmedia_activity_clip_image;

  public static final int metis_pickmedia_activity_ratate_image;

  static {
    metis_pickmedia_activity_camera = 2131493103;
    metis_pickmedia_activity_clip_image = 2131493104;
    metis_pickmedia_activity_ratate_image = 2131493105;
  }
   public static final int metis_attr_component_button = com.bramenia.android.metislive.teacher.R.layout.metis_attr_component_button;
}
