/*
 * Holds int id constants for layouts, each declared blank and assigned in the static block, with
 * values rising in declaration order but with gaps. Because no declaration has its own
 * initializer, none is a constant variable. Other classes read each value at run time after this
 * class initialises rather than having it copied in at compile time, and the fields cannot serve
 * as switch case labels.
 */
package unnamed;

/**
 * Application resources id constants
 * 
 */
public final class LayoutIds3 {
   /**
    * The activity_ names come first. Their values start at 2131492892 and skip numbers, for
    * example 2131492893 to 2131492895 before activity_change_nickname.
    */
   public static final int activity_about;
   public static final int activity_change_nickname;
   public static final int activity_home;
   public static final int activity_join_live_class;
   public static final int activity_live_class_detail;
   public static final int activity_live_class_schedule_list;
   public static final int activity_live_create_or_modify;
   public static final int activity_my_child;
   public static final int activity_setting;
   public static final int activity_user_profile;
   public static final int ai_composition_tea_homework_revised_item;
   /**
    * The dialog_ ids jump from 2131492917 for the entry above to 2131492988, then run three in a
    * row.
    */
   public static final int dialog_live_duration;
   public static final int dialog_live_invite;
   public static final int dialog_live_pc_tip;
   public static final int footer_metis;
   /**
    * The fragment_ ids run from 2131493005 to 2131493013 with only 2131493009 missing.
    */
   public static final int fragment_live;
   public static final int fragment_live_keynote;
   public static final int fragment_live_select_dialog;
   public static final int fragment_my;
   public static final int fragment_stu_ai_composition;
   public static final int fragment_stu_composition_homework_list;
   public static final int fragment_stu_self_learning;
   public static final int fragment_tea_ai_composition;
   /**
    * From item_keynote_display the numbers continue to 2131493016, skip 2131493017 to 2131493020,
    * run on to 2131493026, and resume at 2131493029.
    */
   public static final int item_keynote_display;
   public static final int item_live_list_title;
   public static final int item_metis_teacher_school_calendar_selection_view;
   public static final int item_tea_ai_composition_thoth_feature_view;
   public static final int item_view_ai_composition_stu_homework_list;
   public static final int item_view_ai_composition_tea_homework_list;
   public static final int item_view_ai_composition_tea_homework_revised_list;
   public static final int item_view_live_class;
   public static final int item_view_login_add_role;
   public static final int item_view_my_child;
   public static final int item_view_stu_ai_composition_head_card;
   public static final int item_view_stu_composition_homework_list;
   public static final int item_view_stu_composition_self_learning_list;
   public static final int item_view_tea_homework_list;
   /**
    * The metis_ calendar ids sit at 2131493070 and 2131493071, above the item_ run that ends at
    * 2131493033.
    */
   public static final int metis_calendar_view_calendar;
   public static final int metis_calendar_view_daily_cell;
   public static final int metis_teacher_school_calendar_selection_dialog;
   /**
    * The last five ids jump further, from 2131493283 up to 2131493360.
    */
   public static final int popup_view_live_main;
   public static final int view_home_tab;
   public static final int view_live_select_item;
   public static final int view_main_fragment_top_banner;
   public static final int view_section_item_cell2;
   public static final int view_unbind_student_popup;

   static {
      // Each field must be assigned exactly once here, since Java rejects a blank static final
      // that is left unassigned or set twice. Keeping this order matched to the declarations keeps
      // the values visibly ascending.
      activity_about = 2131492892;
      activity_change_nickname = 2131492896;
      activity_home = 2131492899;
      activity_join_live_class = 2131492902;
      activity_live_class_detail = 2131492903;
      activity_live_class_schedule_list = 2131492904;
      activity_live_create_or_modify = 2131492905;
      activity_my_child = 2131492907;
      activity_setting = 2131492911;
      activity_user_profile = 2131492916;
      ai_composition_tea_homework_revised_item = 2131492917;
      dialog_live_duration = 2131492988;
      dialog_live_invite = 2131492989;
      dialog_live_pc_tip = 2131492990;
      footer_metis = 2131493004;
      fragment_live = 2131493005;
      fragment_live_keynote = 2131493006;
      fragment_live_select_dialog = 2131493007;
      fragment_my = 2131493008;
      fragment_stu_ai_composition = 2131493010;
      fragment_stu_composition_homework_list = 2131493011;
      fragment_stu_self_learning = 2131493012;
      fragment_tea_ai_composition = 2131493013;
      item_keynote_display = 2131493014;
      item_live_list_title = 2131493015;
      item_metis_teacher_school_calendar_selection_view = 2131493016;
      item_tea_ai_composition_thoth_feature_view = 2131493021;
      item_view_ai_composition_stu_homework_list = 2131493022;
      item_view_ai_composition_tea_homework_list = 2131493023;
      item_view_ai_composition_tea_homework_revised_list = 2131493024;
      item_view_live_class = 2131493025;
      item_view_login_add_role = 2131493026;
      item_view_my_child = 2131493029;
      item_view_stu_ai_composition_head_card = 2131493030;
      item_view_stu_composition_homework_list = 2131493031;
      item_view_stu_composition_self_learning_list = 2131493032;
      item_view_tea_homework_list = 2131493033;
      metis_calendar_view_calendar = 2131493070;
      metis_calendar_view_daily_cell = 2131493071;
      metis_teacher_school_calendar_selection_dialog = 2131493108;
      popup_view_live_main = 2131493283;
      view_home_tab = 2131493341;
      view_live_select_item = 2131493344;
      view_main_fragment_top_banner = 2131493345;
      view_section_item_cell2 = 2131493355;
      view_unbind_student_popup = 2131493360;
   }
}
