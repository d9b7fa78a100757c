/*
 * Holds integer resource ids as static constants, grouped into one style id, common colors, theme
 * primary colors and view attributes. Within each group the ids ascend in the text order of the
 * names rather than by their numeric suffixes, and in the common and theme groups they step by
 * exactly one. Most fields are compile-time constants; the rest are blank finals assigned in the
 * static initializer, so their values are read from this class at run time rather than copied into
 * code that refers to them.
 */
package unnamed;

/**
 * Resource ids for the common and theme colors, the switch style and the view attributes.
 */
public final class ResourceIdConstants {

    // Style resource ids
    public static final int MetisSwitchStyle;

    // Common color resource ids
    public static final int common_bg_color = 2130903391;
    /**
     * common_bg_color, common_bg_z1_color and common_bg_z2_color take three consecutive ids,
     * 2130903391 to 2130903393.
     */
    public static final int common_bg_z1_color = 2130903392;
    public static final int common_bg_z2_color = 2130903393;
    public static final int common_bi_color1 = 2130903394;
    /**
     * Ordered by name as text, not by number: color1 is 2130903394, color10 to color19 take
     * 2130903395 to 2130903404, and color2 only follows at 2130903405.
     */
    public static final int common_bi_color10 = 2130903395;
    public static final int common_bi_color11 = 2130903396;
    public static final int common_bi_color12 = 2130903397;
    public static final int common_bi_color13 = 2130903398;
    public static final int common_bi_color14 = 2130903399;
    public static final int common_bi_color15 = 2130903400;
    public static final int common_bi_color16 = 2130903401;
    public static final int common_bi_color17 = 2130903402;
    public static final int common_bi_color18 = 2130903403;
    public static final int common_bi_color19 = 2130903404;
    /**
     * Placed after color19 and before color20 because the names sort as text; color20 to color22
     * then take 2130903406 to 2130903408, and color3 to color9 continue from 2130903409.
     */
    public static final int common_bi_color2 = 2130903405;
    public static final int common_bi_color20 = 2130903406;
    public static final int common_bi_color21 = 2130903407;
    public static final int common_bi_color22 = 2130903408;
    public static final int common_bi_color3 = 2130903409;
    public static final int common_bi_color4 = 2130903410;
    public static final int common_bi_color5 = 2130903411;
    public static final int common_bi_color6 = 2130903412;
    public static final int common_bi_color7 = 2130903413;
    public static final int common_bi_color8 = 2130903414;
    public static final int common_bi_color9 = 2130903415;
    public static final int common_black1_color = 2130903416;
    /**
     * Blank final; the static block assigns 2130903417, which keeps the one-step sequence between
     * common_black1_color 2130903416 and common_black3_color 2130903418.
     */
    public static final int common_black2_color;
    public static final int common_black3_color = 2130903418;
    public static final int common_black4_color = 2130903419;
    public static final int common_black5_color = 2130903420;
    public static final int common_black6_color = 2130903421;
    public static final int common_bule1_color = 2130903422;
    public static final int common_bule2_color = 2130903423;
    public static final int common_bule3_color = 2130903424;
    public static final int common_bule4_color = 2130903425;
    public static final int common_bule5_color = 2130903426;
    public static final int common_bule6_color = 2130903427;
    /**
     * Blank final set to 2130903428 in the static block, between common_bule6_color and
     * common_fg_color.
     */
    public static final int common_danger1_color;
    public static final int common_fg_color = 2130903429;
    public static final int common_fg_z1_color = 2130903430;
    public static final int common_green1_color = 2130903431;
    public static final int common_green2_color = 2130903432;
    public static final int common_green3_color = 2130903433;
    public static final int common_green4_color = 2130903434;
    public static final int common_green5_color = 2130903435;
    public static final int common_green6_color = 2130903436;
    /**
     * All four level base colors are blank finals; the static block gives them 2130903437 through
     * 2130903440 in order.
     */
    public static final int common_level1_base_color;
    public static final int common_level2_base_color;
    public static final int common_level3_base_color;
    public static final int common_level4_base_color;
    public static final int common_line_light2_color = 2130903441;
    /**
     * common_line_light3_color and common_line_light_color are blank finals set to 2130903442 and
     * 2130903443; the underscore sorts after the digits, so common_line_light_color follows the
     * numbered variants and common_line_light_color2 takes 2130903444.
     */
    public static final int common_line_light3_color;
    public static final int common_line_light_color;
    public static final int common_line_light_color2 = 2130903444;
    public static final int common_link_press_color;
    public static final int common_orange1_color = 2130903446;
    public static final int common_orange2_color = 2130903447;
    public static final int common_orange3_color = 2130903448;
    public static final int common_orange4_color = 2130903449;
    public static final int common_orange5_color = 2130903450;
    public static final int common_orange6_color = 2130903451;
    public static final int common_overlay_color = 2130903452;
    public static final int common_primary1_color = 2130903453;
    public static final int common_purple1_color = 2130903454;
    public static final int common_purple2_color = 2130903455;
    public static final int common_purple3_color = 2130903456;
    public static final int common_purple4_color = 2130903457;
    public static final int common_purple5_color = 2130903458;
    public static final int common_purple6_color = 2130903459;
    public static final int common_success1_color = 2130903460;
    public static final int common_warn1_color = 2130903461;
    public static final int common_water1_color = 2130903462;
    public static final int common_water2_color = 2130903463;
    public static final int common_water3_color = 2130903464;
    public static final int common_water4_color = 2130903465;
    public static final int common_water5_color = 2130903466;
    public static final int common_water6_color = 2130903467;

    // Theme color resource ids
    public static final int theme_primary1_bubble_color = 2130904696;
    /**
     * The plain, disable, disable2 and selected theme ids are blank finals filled in by the static
     * block, yet the sequence still runs from 2130904696 to 2130904705 with no gaps.
     */
    public static final int theme_primary1_color;
    public static final int theme_primary1_disable2_color;
    public static final int theme_primary1_disable3_color = 2130904699;
    public static final int theme_primary1_disable_color;
    public static final int theme_primary1_hover2_color = 2130904701;
    public static final int theme_primary1_hover3_color = 2130904702;
    public static final int theme_primary1_hover_color = 2130904703;
    public static final int theme_primary1_selected2_color = 2130904704;
    public static final int theme_primary1_selected_color;

    // View attribute resource ids
    public static final int view_buttonType = 2130904827;
    public static final int view_checked_color = 2130904828;
    /**
     * The view attribute ids ascend but are not contiguous, e.g. view_checked_color 2130904828 is
     * followed by view_cursor_color 2130904830.
     */
    public static final int view_cursor_color = 2130904830;
    public static final int view_fontWeightType = 2130904831;
    public static final int view_gradient_end_color = 2130904832;
    public static final int view_gradient_mid_color = 2130904833;
    public static final int view_gradient_start_color = 2130904834;
    public static final int view_icon = 2130904835;
    public static final int view_leftIcon = 2130904838;
    public static final int view_lineHeightCompat = 2130904839;
    public static final int view_orientation = 2130904840;
    public static final int view_radius = 2130904841;
    public static final int view_rightIcon = 2130904846;
    public static final int view_unchecked_color = 2130904867;

    static {
        // Runs once during class initialization and must assign each blank final above exactly
        // once, otherwise the class does not compile.
        MetisSwitchStyle = 2130903040;
        common_black2_color = 2130903417;
        common_danger1_color = 2130903428;
        common_level1_base_color = 2130903437;
        common_level2_base_color = 2130903438;
        common_level3_base_color = 2130903439;
        common_level4_base_color = 2130903440;
        common_line_light3_color = 2130903442;
        common_line_light_color = 2130903443;
        common_link_press_color = 2130903445;
        theme_primary1_color = 2130904697;
        theme_primary1_disable2_color = 2130904698;
        theme_primary1_disable_color = 2130904700;
        theme_primary1_selected_color = 2130904705;
    }

}
