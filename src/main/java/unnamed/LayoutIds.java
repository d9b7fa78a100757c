/*
 * Collects app layout resource ids under Java names, so code can refer to them through this class
 * instead of R directly. Every field is a public static final int set from the R.layout field of
 * the same name. The class has no behaviour beyond that, and its private constructor leaves it as
 * a namespace for these constants.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class LayoutIds {
    /**
     * Each value is read from R when this class is initialised. If a layout of that name is
     * removed from the resources, this line stops compiling, so the holder and the layout files
     * must change together.
     */
    public static final int activity_user_privacy_agreement_detail = R.layout.activity_user_privacy_agreement_detail;
    /**
     * The fields are kept in alphabetical order of name, so keep that order when adding a layout
     * to make duplicates easy to spot.
     */
    public static final int dialog_login_role_select = R.layout.dialog_login_role_select;
    public static final int dialog_login_role_select_bind_child_1 = R.layout.dialog_login_role_select_bind_child_1;
    public static final int dialog_login_role_select_bind_child_2 = R.layout.dialog_login_role_select_bind_child_2;
    public static final int dialog_login_role_select_bind_child_router = R.layout.dialog_login_role_select_bind_child_router;
    public static final int dialog_login_role_select_create_child = R.layout.dialog_login_role_select_create_child;
    public static final int dialog_login_role_select_role_list = R.layout.dialog_login_role_select_role_list;
    public static final int dialog_record_permission = R.layout.dialog_record_permission;
    public static final int dialog_selector_container = R.layout.dialog_selector_container;
    public static final int item_view_login_role = R.layout.item_view_login_role;
    public static final int item_view_login_tenant = R.layout.item_view_login_tenant;
    public static final int metis_camera_photo_gallery_item = R.layout.metis_camera_photo_gallery_item;
    public static final int metis_camera_take_photo_layer = R.layout.metis_camera_take_photo_layer;
    public static final int metis_flavormanager_activity_setting_password = R.layout.metis_flavormanager_activity_setting_password;
    public static final int metis_flavormanager_verify_password = R.layout.metis_flavormanager_verify_password;
    public static final int metis_flavormanager_verify_phone = R.layout.metis_flavormanager_verify_phone;
    public static final int metis_login_security_input_cell = R.layout.metis_login_security_input_cell;
    public static final int metis_thoth_activity_crop_image = R.layout.metis_thoth_activity_crop_image;
    public static final int metis_thoth_activity_take_photo_camera = R.layout.metis_thoth_activity_take_photo_camera;
    public static final int metis_thoth_view_camera_tip = R.layout.metis_thoth_view_camera_tip;
    public static final int metis_thoth_view_correct_composition_audio_simple = R.layout.metis_thoth_view_correct_composition_audio_simple;
    public static final int metis_thoth_view_correct_composition_chat_title_bar = R.layout.metis_thoth_view_correct_composition_chat_title_bar;
    public static final int metis_thoth_view_correct_composition_detail_highlight_improvement_part = R.layout.metis_thoth_view_correct_composition_detail_highlight_improvement_part;
    public static final int metis_thoth_view_correct_composition_detail_highlight_improvement_review_part = R.layout.metis_thoth_view_correct_composition_detail_highlight_improvement_review_part;
    public static final int metis_thoth_view_correct_composition_detail_image_part = R.layout.metis_thoth_view_correct_composition_detail_image_part;
    public static final int ps_album_folder_item = R.layout.ps_album_folder_item;
    public static final int vgo_webapp_activity_general_share_web_app = R.layout.vgo_webapp_activity_general_share_web_app;
    public static final int vgo_webapp_view_title_bar = R.layout.vgo_webapp_view_title_bar;
    public static final int view_list_pull_to_refresh_header_planet = R.layout.view_list_pull_to_refresh_header_planet;
    public static final int view_list_tail = R.layout.view_list_tail;
    /**
     * view_replay_ward is also declared in Layouts. Both fields read the same R.layout value, so
     * either holder gives the same id.
     */
    public static final int view_replay_ward = R.layout.view_replay_ward;
    public static final int view_rich_input_cell = R.layout.view_rich_input_cell;
    public static final int view_section_cell = R.layout.view_section_cell;
    public static final int view_title_bar = R.layout.view_title_bar;
    public static final int view_video_play_controller = R.layout.view_video_play_controller;

    /**
     * Private and empty, so no instance can be created from outside, and all access goes through
     * the static fields.
     */
    private LayoutIds() {
    }
}
