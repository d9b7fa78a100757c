/*
 * Holds int id constants for strings, grouped by name prefix, with values rising in declaration
 * order. Fields given a value on their own line are constant variables, so the compiler copies the
 * number into any class that reads them. The mdtp_ fields left blank and assigned in the static
 * block are not constant variables, so readers load them when this class initialises and cannot
 * use them as switch case labels. A changed number of the first kind therefore reaches other
 * classes only after they are recompiled, but one of the second kind reaches them at once.
 */
package unnamed;

/**
 * Application resources id constants
 * 
 */
public final class AppStringIds {
   /**
    * The abc_ ids run without gaps, from 2131820600 here to 2131820626 on
    * abc_toolbar_collapse_description, so each value is the previous one plus one.
    */
   public static final int abc_action_bar_home_description = 2131820600;
   public static final int abc_action_bar_up_description = 2131820601;
   public static final int abc_action_menu_overflow_description = 2131820602;
   public static final int abc_action_mode_done = 2131820603;
   public static final int abc_activity_chooser_view_see_all = 2131820604;
   public static final int abc_activitychooserview_choose_application = 2131820605;
   public static final int abc_capital_off = 2131820606;
   public static final int abc_capital_on = 2131820607;
   public static final int abc_menu_alt_shortcut_label = 2131820608;
   public static final int abc_menu_ctrl_shortcut_label = 2131820609;
   public static final int abc_menu_delete_shortcut_label = 2131820610;
   public static final int abc_menu_enter_shortcut_label = 2131820611;
   public static final int abc_menu_function_shortcut_label = 2131820612;
   public static final int abc_menu_meta_shortcut_label = 2131820613;
   public static final int abc_menu_shift_shortcut_label = 2131820614;
   public static final int abc_menu_space_shortcut_label = 2131820615;
   public static final int abc_menu_sym_shortcut_label = 2131820616;
   public static final int abc_prepend_shortcut_label = 2131820617;
   public static final int abc_search_hint = 2131820618;
   public static final int abc_searchview_description_clear = 2131820619;
   public static final int abc_searchview_description_query = 2131820620;
   public static final int abc_searchview_description_search = 2131820621;
   public static final int abc_searchview_description_submit = 2131820622;
   public static final int abc_searchview_description_voice = 2131820623;
   public static final int abc_shareactionprovider_share_with = 2131820624;
   public static final int abc_shareactionprovider_share_with_application = 2131820625;
   public static final int abc_toolbar_collapse_description = 2131820626;
   /**
    * The mdtp_ ids also run without gaps, from 2131820903 to 2131820942, but their values are
    * split. This one is set here, while mdtp_ampm_circle_radius_multiplier, the next at
    * 2131820904, is set in the static block.
    */
   public static final int mdtp_am = 2131820903;
   /**
    * As a blank final this must be assigned exactly once in the static block, and the compiler
    * rejects the class if that assignment is removed.
    */
   public static final int mdtp_ampm_circle_radius_multiplier;
   public static final int mdtp_cancel;
   public static final int mdtp_circle_radius_multiplier;
   public static final int mdtp_circle_radius_multiplier_24HourMode;
   public static final int mdtp_date = 2131820908;
   public static final int mdtp_date_v1_monthyear = 2131820909;
   public static final int mdtp_date_v2_daymonthyear = 2131820910;
   public static final int mdtp_day_of_week_label_typeface;
   public static final int mdtp_day_picker_description;
   public static final int mdtp_deleted_key;
   public static final int mdtp_done_label = 2131820914;
   public static final int mdtp_hour_picker_description;
   public static final int mdtp_item_is_selected;
   public static final int mdtp_minute_picker_description;
   public static final int mdtp_next_month_arrow_description = 2131820918;
   public static final int mdtp_numbers_radius_multiplier_inner;
   public static final int mdtp_numbers_radius_multiplier_normal;
   public static final int mdtp_numbers_radius_multiplier_outer;
   public static final int mdtp_ok;
   public static final int mdtp_pm = 2131820923;
   public static final int mdtp_previous_month_arrow_description = 2131820924;
   public static final int mdtp_radial_numbers_typeface;
   public static final int mdtp_sans_serif;
   public static final int mdtp_second_picker_description;
   public static final int mdtp_select_day;
   public static final int mdtp_select_hours;
   public static final int mdtp_select_minutes;
   public static final int mdtp_select_seconds;
   public static final int mdtp_select_year;
   public static final int mdtp_selection_radius_multiplier;
   public static final int mdtp_text_size_multiplier_inner;
   public static final int mdtp_text_size_multiplier_inner_v2;
   public static final int mdtp_text_size_multiplier_normal;
   public static final int mdtp_text_size_multiplier_outer;
   public static final int mdtp_text_size_multiplier_outer_v2;
   public static final int mdtp_time = 2131820939;
   public static final int mdtp_time_placeholder;
   public static final int mdtp_time_separator = 2131820941;
   public static final int mdtp_year_picker_description;
   /**
    * The last two ids leave the mdtp_ run at 2131821157 and 2131821164, and the values between
    * them are not used by this class.
    */
   public static final int search_menu_title = 2131821157;
   public static final int status_bar_notification_info_overflow = 2131821164;

   static {
      // The assignments follow declaration order, so the values climb from 2131820904 to
      // 2131820942. Each fills a number skipped by the inline mdtp_ fields, such as 2131820911 to
      // 2131820913 between mdtp_date_v2_daymonthyear at 2131820910 and mdtp_done_label at
      // 2131820914.
      mdtp_ampm_circle_radius_multiplier = 2131820904;
      mdtp_cancel = 2131820905;
      mdtp_circle_radius_multiplier = 2131820906;
      mdtp_circle_radius_multiplier_24HourMode = 2131820907;
      mdtp_day_of_week_label_typeface = 2131820911;
      mdtp_day_picker_description = 2131820912;
      mdtp_deleted_key = 2131820913;
      mdtp_hour_picker_description = 2131820915;
      mdtp_item_is_selected = 2131820916;
      mdtp_minute_picker_description = 2131820917;
      mdtp_numbers_radius_multiplier_inner = 2131820919;
      mdtp_numbers_radius_multiplier_normal = 2131820920;
      mdtp_numbers_radius_multiplier_outer = 2131820921;
      mdtp_ok = 2131820922;
      mdtp_radial_numbers_typeface = 2131820925;
      mdtp_sans_serif = 2131820926;
      mdtp_second_picker_description = 2131820927;
      mdtp_select_day = 2131820928;
      mdtp_select_hours = 2131820929;
      mdtp_select_minutes = 2131820930;
      mdtp_select_seconds = 2131820931;
      mdtp_select_year = 2131820932;
      mdtp_selection_radius_multiplier = 2131820933;
      mdtp_text_size_multiplier_inner = 2131820934;
      mdtp_text_size_multiplier_inner_v2 = 2131820935;
      mdtp_text_size_multiplier_normal = 2131820936;
      mdtp_text_size_multiplier_outer = 2131820937;
      mdtp_text_size_multiplier_outer_v2 = 2131820938;
      mdtp_time_placeholder = 2131820940;
      mdtp_year_picker_description = 2131820942;
   }
}
