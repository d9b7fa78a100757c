/*
 * Holds integer color resource ids as static constants, grouped into button gradient colors and a
 * palette of states, fills, lines and text shades. Most are compile-time constants, while four are
 * blank finals set in the static initializer, so those four are read from this class at run time
 * instead of being copied into the code that refers to them.
 */
package unnamed;

/**
 * Color resource ids for the buttons and the Metis palette.
 */
public final class ColorResourceIds {

    // Button gradient colors
    public static final int btn_end_color = 2131034157;
    /**
     * Each _disable id sits directly after its enabled id, e.g. btn_end_color 2131034157 is
     * followed by btn_end_color_disable 2131034158.
     */
    public static final int btn_end_color_disable = 2131034158;
    public static final int btn_start_color = 2131034159;
    public static final int btn_start_color_disable = 2131034160;

    // Metis colors
    public static final int metis_dark_active = 2131034881;
    public static final int metis_dark_disable = 2131034882;
    public static final int metis_dark_hover = 2131034883;
    public static final int metis_dark_normal = 2131034884;
    /**
     * Blank final; the static block gives it 2131034885, which still fits the ascending order
     * between 2131034884 and 2131034886.
     */
    public static final int metis_fill_2_light;
    public static final int metis_fill_3_dark = 2131034886;
    public static final int metis_fill_4_dark = 2131034887;
    public static final int metis_fill_5_dark = 2131034888;
    public static final int metis_line_2_normal = 2131034889;
    public static final int metis_line_3_hover_stroke = 2131034890;
    public static final int metis_line_4_dark = 2131034891;
    public static final int metis_primary;
    public static final int metis_primary_active = 2131034895;
    public static final int metis_primary_disable = 2131034896;
    public static final int metis_primary_disable_text = 2131034897;
    public static final int metis_primary_hover = 2131034898;
    public static final int metis_primary_hover_light;
    public static final int metis_primary_hover_white = 2131034900;
    public static final int metis_text_0_link = 2131034901;
    public static final int metis_text_1_white = 2131034902;
    public static final int metis_text_2_disable = 2131034903;
    public static final int metis_text_3_description = 2131034904;
    public static final int metis_text_4_sub_title = 2131034905;
    public static final int metis_text_5_title;

    static {
        metis_fill_2_light = 2131034885;
        metis_primary = 2131034894;
        metis_primary_hover_light = 2131034899;
        metis_text_5_title = 2131034906;
    }

}
