/*
 * Final holder of named int constants, one per view element name, with no behavior of its own.
 */
package unnamed;

public final class ViewIds5 {
    /**
     * These are compile-time constants, so callers inline the values, and changing one needs every
     * user recompiled to take effect.
     */
    public static final int input_container = 2131296862;
    public static final int text_input = 2131297641;
    public static final int text_title = 2131297648;
    public static final int text_label = 2131297646;
    public static final int text_desc = 2131297640;
    public static final int content_hint = 2131296599;
    public static final int input_root = 2131296863;
    public static final int content_container = 2131296598;
    /**
     * The cell_ constants share a prefix, but their values are not contiguous, so code must not
     * compute one from another.
     */
    public static final int cell_header_text = 2131296500;
    public static final int cell_icon = 2131296502;
    public static final int cell_title = 2131296509;
    public static final int container_text = 2131296588;
    public static final int new_dot = 2131297269;
    /**
     * Each checked side comes as a pair, a base name and a _view variant, and each holds its own
     * distinct value.
     */
    public static final int checked_left = 2131296532;
    public static final int checked_left_view = 2131296533;
    public static final int checked_right = 2131296534;
    public static final int checked_right_view = 2131296535;
    public static final int image_switch = 2131296844;
    public static final int image_arrow = 2131296831;
    public static final int first_section_group = 2131296742;
    /**
     * title and tv_title are separate constants with different values, so they are not
     * interchangeable.
     */
    public static final int title = 2131297667;
    public static final int divider_section = 2131296664;
    public static final int title_bar_bottom_divider = 2131297673;
    public static final int iv_owner = 2131296926;
    public static final int iv_visible = 2131296955;
    public static final int tv_title = 2131297861;
    public static final int parent_container = 2131297316;
    public static final int icon_title_container = 2131296821;
    public static final int tv_description = 2131297754;
    public static final int close = 2131296551;
}
