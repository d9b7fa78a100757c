/*
 * Holds one compile-time int id constant, which Java inlines at each use site.
 */
package unnamed;

public final class ItemTouchIds {
    public final static int item_touch_helper_previous_elevation = 2131296877;
}
