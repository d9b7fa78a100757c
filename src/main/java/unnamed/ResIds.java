/*
 * Holds integer identifiers for dimension resources as static final fields, grouped by name
 * prefix, with values ascending in the same order as the names.
 */
package unnamed;

/**
 * Dimension resource identifiers.
 */
public final class ResIds {
    /**
     * The abc_ entries from here through abc_text_size_title_material_toolbar form one unbroken
     * run of values, 2131099654 to 2131099734, counting the fields assigned in the static block
     * below.
     */
    public static final int abc_action_bar_content_inset_material = 2131099654;
    public static final int abc_action_bar_content_inset_with_nav = 2131099655;
    public static final int abc_action_bar_default_height_material = 2131099656;
    public static final int abc_action_bar_default_padding_end_material = 2131099657;
    public static final int abc_action_bar_default_padding_start_material = 2131099658;
    public static final int abc_action_bar_elevation_material = 2131099659;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099660;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099661;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099662;
    /**
     * Declared without an initializer and assigned in the static block, so unlike the inline
     * values it is not a compile-time constant; callers read it from this class at run time
     * instead of having the value copied into their own code.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099665;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099666;
    public static final int abc_action_button_min_height_material = 2131099667;
    public static final int abc_action_button_min_width_material = 2131099668;
    public static final int abc_action_button_min_width_overflow_material = 2131099669;
    public static final int abc_alert_dialog_button_bar_height = 2131099670;
    public static final int abc_alert_dialog_button_dimen = 2131099671;
    public static final int abc_button_inset_horizontal_material = 2131099672;
    public static final int abc_button_inset_vertical_material = 2131099673;
    public static final int abc_button_padding_horizontal_material = 2131099674;
    public static final int abc_button_padding_vertical_material = 2131099675;
    /**
     * Also assigned in the static block; its value fills the gap in the run, 2131099676 between
     * 2131099675 above and 2131099678 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131099678;
    public static final int abc_control_inset_material = 2131099679;
    public static final int abc_control_padding_material = 2131099680;
    public static final int abc_dialog_corner_radius_material = 2131099681;
    public static final int abc_dialog_fixed_height_major = 2131099682;
    public static final int abc_dialog_fixed_height_minor = 2131099683;
    public static final int abc_dialog_fixed_width_major = 2131099684;
    public static final int abc_dialog_fixed_width_minor = 2131099685;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099686;
    public static final int abc_dialog_list_padding_top_no_title = 2131099687;
    public static final int abc_dialog_min_width_major = 2131099688;
    public static final int abc_dialog_min_width_minor = 2131099689;
    public static final int abc_dialog_padding_material = 2131099690;
    public static final int abc_dialog_padding_top_material = 2131099691;
    public static final int abc_dialog_title_divider_material = 2131099692;
    public static final int abc_disabled_alpha_material_dark = 2131099693;
    public static final int abc_disabled_alpha_material_light = 2131099694;
    /**
     * Assigned later, filling 2131099695 and 2131099696 between 2131099694 and 2131099697.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131099697;
    public static final int abc_edit_text_inset_bottom_material = 2131099698;
    public static final int abc_edit_text_inset_horizontal_material = 2131099699;
    public static final int abc_edit_text_inset_top_material = 2131099700;
    public static final int abc_floating_window_z = 2131099701;
    public static final int abc_list_item_height_large_material = 2131099702;
    public static final int abc_list_item_height_material = 2131099703;
    public static final int abc_list_item_height_small_material = 2131099704;
    public static final int abc_list_item_padding_horizontal_material = 2131099705;
    public static final int abc_panel_menu_list_width = 2131099706;
    public static final int abc_progress_bar_height_material = 2131099707;
    /**
     * Assigned later, filling 2131099708 and 2131099709 between 2131099707 and 2131099710.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131099710;
    public static final int abc_seekbar_track_progress_height_material = 2131099711;
    public static final int abc_select_dialog_padding_start_material = 2131099712;
    /**
     * These three are assigned later as 2131099713 to 2131099715, between 2131099712 and
     * 2131099716.
     */
    public static final int abc_star_big;
    public static final int abc_star_medium;
    public static final int abc_star_small;
    public static final int abc_switch_padding = 2131099716;
    public static final int abc_text_size_body_1_material = 2131099717;
    public static final int abc_text_size_body_2_material = 2131099718;
    public static final int abc_text_size_button_material = 2131099719;
    public static final int abc_text_size_caption_material = 2131099720;
    public static final int abc_text_size_display_1_material = 2131099721;
    public static final int abc_text_size_display_2_material = 2131099722;
    public static final int abc_text_size_display_3_material = 2131099723;
    public static final int abc_text_size_display_4_material = 2131099724;
    public static final int abc_text_size_headline_material = 2131099725;
    public static final int abc_text_size_large_material = 2131099726;
    public static final int abc_text_size_medium_material = 2131099727;
    public static final int abc_text_size_menu_header_material = 2131099728;
    public static final int abc_text_size_menu_material = 2131099729;
    public static final int abc_text_size_small_material = 2131099730;
    public static final int abc_text_size_subhead_material = 2131099731;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099732;
    public static final int abc_text_size_title_material = 2131099733;
    public static final int abc_text_size_title_material_toolbar = 2131099734;
    /**
     * The run breaks here: values jump from 2131099734 to 2131099831, and again between the
     * disabled and highlight groups, so an id cannot be worked out from a neighbour's value.
     */
    public static final int disabled_alpha_material_dark = 2131099831;
    public static final int disabled_alpha_material_light = 2131099832;
    public static final int highlight_alpha_material_colored = 2131099840;
    public static final int highlight_alpha_material_dark = 2131099841;
    public static final int highlight_alpha_material_light = 2131099842;
    /**
     * Continues straight on from the highlight group, 2131099843 following 2131099842.
     */
    public static final int hint_alpha_material_dark = 2131099843;
    public static final int hint_alpha_material_light = 2131099844;
    public static final int hint_pressed_alpha_material_dark = 2131099845;
    public static final int hint_pressed_alpha_material_light = 2131099846;
    /**
     * Tooltip entries form a separate run from 2131100558 to 2131100565, four of them assigned in
     * the static block.
     */
    public static final int tooltip_corner_radius = 2131100558;
    public static final int tooltip_horizontal_padding = 2131100559;
    public static final int tooltip_margin = 2131100560;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131100563;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile; the block runs once during class initialization, before any of these fields can
        // be read from outside the class.
        abc_action_bar_stacked_max_height = 2131099663;
        abc_action_bar_stacked_tab_max_width = 2131099664;
        abc_cascading_menus_min_smallest_width = 2131099676;
        abc_config_prefDialogWidth = 2131099677;
        abc_dropdownitem_icon_width = 2131099695;
        abc_dropdownitem_text_padding_left = 2131099696;
        abc_search_view_preferred_height = 2131099708;
        abc_search_view_preferred_width = 2131099709;
        abc_star_big = 2131099713;
        abc_star_medium = 2131099714;
        abc_star_small = 2131099715;
        tooltip_precise_anchor_extra_offset = 2131100561;
        tooltip_precise_anchor_threshold = 2131100562;
        tooltip_y_offset_non_touch = 2131100564;
        tooltip_y_offset_touch = 2131100565;
    }
}
