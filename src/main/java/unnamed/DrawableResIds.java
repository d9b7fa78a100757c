/*
 * Holds int identifiers named after drawables, shapes, selectors and backgrounds, grouped by
 * screen or feature prefix, for other code to read as static fields. Some fields get their value
 * in the declaration and are compile-time constants. Others are blank finals that the static block
 * assigns once, when the class is first initialized. The last field copies its value from another
 * package's R.drawable class. Nothing writes to any field after class initialization, so every
 * value is fixed for the life of the process.
 */
package unnamed;

/**
 * The class is final and has only static fields, so it is a holder of values and there is nothing
 * to subclass or configure.
 */
public final class DrawableResIds {
 	/**
 	 * This is a blank final with no initializer: the static block below assigns it exactly once.
 	 * Because of that it is not a compile-time constant, so callers read it from this class at
 	 * runtime instead of having the number copied into their own bytecode.
 	 */
 	public final static int default_avatar;
 	/**
 	 * A field with an initializer like this is a compile-time constant, so javac copies 2131165355
 	 * into every class that reads it; a caller compiled earlier keeps the old number until it is
 	 * recompiled.
 	 */
 	public final static int bg_activity_setting=2131165355;
 	public final static int ic_down_thoth_paper;
 	public final static int bg_activity_triangle=2131165356;
 	public final static int bg_activity_user_profile=2131165357;
 	/**
 	 * The two styles mix freely in declaration order: icon_add_child is inline as 2131165630,
 	 * while icon_add_lesson on the next line gets 2131165631 only from the static block.
 	 */
 	public final static int icon_add_child=2131165630;
 	public final static int icon_add_lesson;
 	/**
 	 * Each icon in this group has a _disabled partner, and all of them are blank finals set in the
 	 * static block, for example coaching 2131165633 and coaching_disabled 2131165634.
 	 */
 	public final static int icon_ai_composition_tea_experience_coaching;
 	public final static int icon_ai_composition_tea_experience_coaching_disabled;
 	public final static int icon_ai_composition_tea_experience_correct;
 	public final static int icon_ai_composition_tea_experience_correct_disabled;
 	public final static int icon_ai_composition_tea_my_student;
 	public final static int icon_ai_composition_tea_my_student_disabled;
 	public final static int icon_ai_composition_tea_add_homework=2131165632;
 	public final static int icon_ai_homework_composition_svg_card_sumit_tag=2131165640;
 	public final static int icon_arrow_dark_grey;
 	public final static int icon_audio;
 	public final static int icon_banner_bg_blue_quote=2131165646;
 	public final static int icon_close;
 	public final static int bg_fragment_my=2131165362;
 	public final static int icon_date=2131165661;
 	public final static int icon_grade=2131165667;
 	/**
 	 * The home tab icons come in pairs of a base name and a _default name. In the static block
 	 * each pair gets consecutive values, for example service 2131165670 and service_default
 	 * 2131165671.
 	 */
 	public final static int icon_home_tab_service;
 	public final static int icon_home_tab_service_default;
 	public final static int icon_home_tab_stu_homework;
 	public final static int icon_home_tab_stu_homework_default;
 	public final static int icon_home_tab_stu_live;
 	public final static int icon_home_tab_stu_live_default;
 	public final static int icon_home_tab_stu_me;
 	public final static int icon_home_tab_stu_me_default;
 	public final static int icon_home_tab_stu_thoth;
 	public final static int icon_home_tab_stu_thoth_default;
 	public final static int icon_img;
 	public final static int icon_join;
 	/**
 	 * These metis_ entries are declared among the icon_ fields but, like the others without an
 	 * initializer, get their values in the static block, for example metis_foot_loading
 	 * 2131165824.
 	 */
 	public final static int metis_foot_loading;
 	public final static int metis_icon_tea_correct_error_count_arrow;
 	public final static int metis_icon_tea_correct_pending_count_arrow;
 	public final static int metis_icon_tea_error_count_arrow;
 	public final static int metis_icon_tea_pending_count_arrow;
 	public final static int icon_join_small=2131165689;
 	public final static int icon_message=2131165693;
 	public final static int icon_more=2131165694;
 	public final static int icon_mychild=2131165695;
 	public final static int icon_pdf;
 	public final static int icon_person=2131165701;
 	public final static int icon_plus;
 	public final static int icon_plus_grey;
 	public final static int icon_ppt;
 	public final static int icon_presenter=2131165705;
 	public final static int metis_revised_arrow_down;
 	public final static int metis_revised_arrow_up;
 	public final static int img_help_center_dialog_content;
 	public final static int icon_setting=2131165721;
 	public final static int icon_stu_composition_chat=2131165723;
 	public final static int icon_stu_composition_correct=2131165724;
 	public final static int icon_stu_composition_correct_tv_title=2131165725;
 	public final static int icon_student_item_more=2131165727;
 	public final static int icon_student_item_tag_current;
 	public final static int icon_subjects=2131165731;
 	public final static int icon_svg_composition_star=2131165732;
 	public final static int icon_tenant=2131165736;
 	public final static int icon_time=2131165737;
 	public final static int icon_video;
 	public final static int img_bg_ai_composition=2131165752;
 	public final static int img_bg_circle=2131165753;
 	public final static int img_bg_my_fragment_top=2131165756;
 	public final static int img_bg_page_style_1_top=2131165757;
 	public final static int img_bg_triangle=2131165759;
 	public final static int img_bg_user_profile=2131165760;
 	public final static int img_main_fragment_top_banner_teacher=2131165763;
 	public final static int img_svg_bg_ai_composition_card=2131165766;
 	public final static int metis_ai_composition_icon=2131165799;
 	public final static int metis_ai_composition_tea_status_icon=2131165800;
 	public final static int metis_composition_chat_icon=2131165802;
 	public final static int metis_composition_chat_icon_disabled=2131165803;
 	public final static int metis_composition_corrrect_icon=2131165804;
 	public final static int metis_composition_guide_bg=2131165805;
 	public final static int metis_student_homework_list_error_state_icon_svg;
 	public final static int metis_student_homework_list_state_icon;
 	public final static int metis_student_homework_list_arrow_icon_svg=2131165868;
 	public final static int metis_student_homework_list_gray_state_icon=2131165870;
 	public final static int metis_student_homework_list_green_state_icon=2131165871;
 	public final static int bg_live_detail=2131165368;
 	/**
 	 * Selectors and svg entries sit in the same int space as plain drawables; the field type does
 	 * not tell them apart, so only the name shows what kind of resource is meant.
 	 */
 	public final static int selector_home_tab_text_color=2131166240;
 	public final static int svg_icon_home_tab_class=2131166295;
 	public final static int svg_icon_home_tab_class_selected=2131166296;
 	public final static int selector_live_code_switcher=2131166242;
 	public final static int svg_live_code_switch_icon=2131166298;
 	public final static int shape_bg_white_corners_8=2131166263;
 	public final static int metis_icon_tea_associate_count_arrow=2131165826;
 	public final static int metis_icon_tea_bracket_left=2131165827;
 	public final static int metis_icon_tea_bracket_right=2131165828;
 	public final static int ripple_radius_8=2131166227;
 	public final static int bg_tip=2131165375;
 	public final static int metis_tea_beginner_skip_icon=2131165875;
 	public final static int bg_main_fragment_top_banner=2131165370;
 	public final static int bg_page_style_1=2131165371;
 	public final static int bg_topright_ai_composition=2131165376;
 	public final static int bg_topright_ring=2131165377;
 	public final static int bg_gradient_fragment_ai_composition=2131165364;
 	public final static int bg_gradient_correct_homework_card=2131165363;
 	public final static int bg_gradient_publish_homework_card=2131165366;
 	public final static int tea_metis_ai_composition_icon=2131166307;
 	public final static int tea_metis_publish_homework_right_icon=2131166309;
 	public final static int tea_metis_correct_homework_right_icon=2131166308;
 	public final static int metis_tea_homework_list_gradient_bg=2131165878;
 	/**
 	 * Shape fields that differ only in the suffix, here 59 against 8 on shape_bg_white_corners_8,
 	 * are separate entries with their own values (2131166262 and 2131166263), not one resource
 	 * with a parameter.
 	 */
 	public final static int shape_bg_white_corners_59=2131166262;
 	public final static int metis_tea_guide_composition_chat_button=2131165876;
 	public final static int metis_tea_guide_correct_composition_button=2131165877;
 	public final static int metis_icon_composition_bot_bg=2131165825;
 	public final static int rl_mark_icon_ai_composition_tea_disabled=2131166228;
 	public final static int shape_view_add_student_bg=2131166291;
 	public final static int shape_verify_code_checked=2131166289;
 	public final static int shape_verify_code_normal=2131166290;
 	public final static int metis_teacher_beginner_guide_bg=2131165879;
 	public final static int metis_teacher_beginner_guide_bot=2131165880;
 	public final static int shape_white_circle=2131166293;
 	public final static int metis_teacher_year_down_icon=2131165881;
 	public final static int shape_search_cursor=2131166281;
 	public final static int selector_gradient_btn_bg=2131166239;
 	public final static int shape_bg_ai_composition_homework_card_submit=2131166256;
 	public final static int shape_bg_ai_composition_homework_class_name=2131166257;
 	public final static int shape_bg_ai_composition_homework_title_tag=2131166258;

 	static {
 		// Static initializers and field initializers run once, in source order, the first time the
 		// class is initialized. Java's definite-assignment rule requires every blank final
 		// declared above to be assigned here exactly once; leaving one out or assigning it twice
 		// stops compilation.
 		default_avatar=2131165591;
 		ic_down_thoth_paper=2131165618;
 		icon_add_lesson=2131165631;
 		icon_ai_composition_tea_experience_coaching=2131165633;
 		icon_ai_composition_tea_experience_coaching_disabled=2131165634;
 		icon_ai_composition_tea_experience_correct=2131165635;
 		icon_ai_composition_tea_experience_correct_disabled=2131165636;
 		icon_ai_composition_tea_my_student=2131165637;
 		icon_ai_composition_tea_my_student_disabled=2131165638;
 		icon_arrow_dark_grey=2131165642;
 		icon_audio=2131165644;
 		icon_close=2131165659;
 		icon_home_tab_service=2131165670;
 		icon_home_tab_service_default=2131165671;
 		icon_home_tab_stu_homework=2131165672;
 		icon_home_tab_stu_homework_default=2131165673;
 		icon_home_tab_stu_live=2131165674;
 		icon_home_tab_stu_live_default=2131165675;
 		icon_home_tab_stu_me=2131165676;
 		icon_home_tab_stu_me_default=2131165677;
 		icon_home_tab_stu_thoth=2131165678;
 		icon_home_tab_stu_thoth_default=2131165679;
 		icon_img=2131165680;
 		icon_join=2131165688;
 		icon_pdf=2131165698;
 		icon_plus=2131165702;
 		icon_plus_grey=2131165703;
 		icon_ppt=2131165704;
 		icon_student_item_tag_current=2131165728;
 		icon_video=2131165742;
 		img_help_center_dialog_content=2131165761;
 		metis_foot_loading=2131165824;
 		metis_icon_tea_correct_error_count_arrow=2131165829;
 		metis_icon_tea_correct_pending_count_arrow=2131165830;
 		metis_icon_tea_error_count_arrow=2131165831;
 		metis_icon_tea_pending_count_arrow=2131165832;
 		metis_revised_arrow_down=2131165865;
 		metis_revised_arrow_up=2131165866;
 		metis_student_homework_list_error_state_icon_svg=2131165869;
 		metis_student_homework_list_state_icon=2131165872;
 	}
   /**
    * Because it comes after the static block in the source, this field is initialized last. If the
    * referenced R field is itself a constant, this one becomes a compile-time constant too, and
    * callers must be recompiled to see a change there.
    */
   public static final int icon_cell_arrow = com.bramenia.android.metislive.teacher.R.drawable.icon_cell_arrow;
}
