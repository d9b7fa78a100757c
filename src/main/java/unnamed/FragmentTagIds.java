/*
 * Holds three view-tag resource ids, all set in the static block, so none is a constant variable
 * or usable as a switch case label.
 */
package unnamed;

public final class FragmentTagIds {
  public static final int fragment_container_view_tag;

  public static final int special_effects_controller_view_tag;

  public static final int visible_removing_fragment_view_tag;

  static {
    fragment_container_view_tag = 2131296770;
    special_effects_controller_view_tag = 2131297549;
    visible_removing_fragment_view_tag = 2131297934;
  }
}
