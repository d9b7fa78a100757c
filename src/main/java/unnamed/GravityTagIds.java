/*
 * Fixed int identifiers for gravity and direction names, two tag keys and two views. As constant
 * variables, their literal values are copied into every class that reads them, so a change here
 * takes effect only where those classes are recompiled.
 */
package unnamed;

public final class GravityTagIds {

    public static final int top = 2131297682;

    public static final int center = 2131296512;

    public static final int center_left = 2131296516;

    public static final int left = 2131296977;

    public static final int center_right = 2131296517;

    public static final int right = 2131297418;

    public static final int bottom = 2131296400;

    public static final int vertical = 2131297908;

    public static final int horizontal = 2131296810;

    /**
     * tag_lastClickTime and tag_delayTime are separate keys with distinct values. Code that stores
     * or reads by one must not use the other.
     */
    public static final int tag_lastClickTime = 2131297618;

    public static final int tag_delayTime = 2131297617;

    public static final int root_layout = 2131297435;

    public static final int message_textview = 2131297203;
}
