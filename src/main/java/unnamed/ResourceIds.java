/*
 * Holds view identifier constants as public static final ints, one per name, for lookups and
 * comparisons elsewhere in the program. Nearly all of them are compile-time constants, so the
 * compiler copies their values into the code that reads them. Three are blank finals filled in by
 * the static initializer, and the last one is copied at class initialization from another class's
 * field. Initialization runs in textual order: the inline constants first, then the static block,
 * then design_bottom_sheet. The class holds no state beyond these fixed values.
 */
package unnamed;

/**
 * Callers only read these fields. The class has no methods, and every field is final, so no value
 * can change after class initialization.
 */
public final class ResourceIds {

    /**
     * A change to one of these inline values only reaches code that is recompiled, since other
     * classes hold a copy of the number rather than a reference to the field.
     */
    public static final int action0 = 2131296316;
    public static final int action_bar = 2131296320;
    public static final int action_bar_activity_content = 2131296321;
    public static final int action_bar_container = 2131296322;
    public static final int action_bar_root = 2131296323;
    public static final int action_bar_spinner = 2131296324;
    public static final int action_bar_subtitle = 2131296325;
    public static final int action_bar_title = 2131296326;
    public static final int action_container = 2131296327;
    public static final int action_context_bar = 2131296328;
    public static final int action_divider = 2131296329;
    public static final int action_image = 2131296330;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    public static final int action_text = 2131296336;
    public static final int actions = 2131296337;
    public static final int activity_chooser_view_content = 2131296338;
    /**
     * Values rise down the list in name order but are not consecutive: action_text is 2131296336
     * and actions is 2131296337, while add jumps to 2131296343.
     */
    public static final int add = 2131296343;
    public static final int alertTitle = 2131296348;
    public static final int async = 2131296371;
    public static final int blocking = 2131296398;
    public static final int bottom = 2131296400;
    public static final int btn_camera = 2131296436;
    public static final int btn_cancel = 2131296437;
    public static final int btn_gallery = 2131296449;
    public static final int buttonPanel = 2131296472;
    public static final int cancel_action = 2131296484;
    public static final int center = 2131296512;
    public static final int centerCrop = 2131296513;
    public static final int centerInside = 2131296514;
    public static final int checkbox = 2131296530;
    public static final int chronometer = 2131296536;
    public static final int container_root = 2131296586;
    public static final int content = 2131296592;
    public static final int contentPanel = 2131296593;
    public static final int custom = 2131296624;
    public static final int customPanel = 2131296625;
    public static final int decor_content_parent = 2131296632;
    public static final int default_activity_button = 2131296633;
    public static final int edit_query = 2131296697;
    public static final int end = 2131296705;
    public static final int end_padder = 2131296709;
    public static final int expand_activities_button = 2131296728;
    public static final int expanded_menu = 2131296729;
    public static final int fitCenter = 2131296744;
    public static final int forever = 2131296764;
    public static final int group_divider = 2131296786;
    public static final int home = 2131296806;
    public static final int icon = 2131296813;
    public static final int icon_group = 2131296815;
    public static final int image = 2131296828;
    public static final int info = 2131296860;
    public static final int italic = 2131296869;
    public static final int left = 2131296977;
    /**
     * Declared without an initializer, so it is not a constant expression. Code reads it from the
     * field at run time, and it cannot serve as a switch case label the way its neighbours can.
     * Its value is set in the static block below.
     */
    public static final int left_view;
    public static final int line1 = 2131296983;
    public static final int line3 = 2131296984;
    public static final int listMode = 2131296986;
    public static final int list_item = 2131296987;
    public static final int media_actions = 2131297199;
    public static final int message = 2131297202;
    public static final int multiply = 2131297251;
    public static final int none = 2131297283;
    public static final int normal = 2131297284;
    public static final int notification_background = 2131297286;
    public static final int notification_main_column = 2131297287;
    public static final int notification_main_column_container = 2131297288;
    public static final int off = 2131297291;
    public static final int on = 2131297292;
    public static final int onTouch = 2131297294;
    public static final int oval = 2131297306;
    public static final int parentPanel = 2131297314;
    public static final int popup_bg = 2131297343;
    public static final int popup_item_container = 2131297344;
    public static final int progress_circular = 2131297360;
    public static final int progress_horizontal = 2131297361;
    public static final int radio = 2131297394;
    public static final int rectangle = 2131297396;
    public static final int right = 2131297418;
    public static final int right_icon = 2131297424;
    public static final int right_side = 2131297425;
    /**
     * Same as left_view: a blank final assigned in the static block and read at run time rather
     * than copied into callers.
     */
    public static final int right_view;
    public static final int screen = 2131297460;
    public static final int scrollIndicatorDown = 2131297462;
    public static final int scrollIndicatorUp = 2131297463;
    public static final int scrollView = 2131297464;
    public static final int search_badge = 2131297469;
    public static final int search_bar = 2131297470;
    public static final int search_button = 2131297472;
    public static final int search_close_btn = 2131297473;
    public static final int search_edit_frame = 2131297474;
    public static final int search_go_btn = 2131297475;
    public static final int search_mag_icon = 2131297476;
    public static final int search_plate = 2131297477;
    public static final int search_src_text = 2131297478;
    public static final int search_voice_btn = 2131297492;
    public static final int select_dialog_listview = 2131297502;
    public static final int shortcut = 2131297520;
    public static final int spacer = 2131297548;
    public static final int split_action_bar = 2131297553;
    public static final int src_atop = 2131297559;
    public static final int src_in = 2131297560;
    public static final int src_over = 2131297561;
    public static final int start = 2131297563;
    public static final int status_bar_latest_event_content = 2131297577;
    public static final int submenuarrow = 2131297587;
    public static final int submit_area = 2131297589;
    public static final int tabMode = 2131297604;
    /**
     * The three tag_ entries take consecutive values, 2131297625 through 2131297627, as do the
     * three src_ entries above at 2131297559 through 2131297561.
     */
    public static final int tag_transition_group = 2131297625;
    public static final int tag_unhandled_key_event_manager = 2131297626;
    public static final int tag_unhandled_key_listeners = 2131297627;
    public static final int text = 2131297630;
    public static final int text2 = 2131297631;
    public static final int textSpacerNoButtons = 2131297633;
    public static final int textSpacerNoTitle = 2131297634;
    public static final int time = 2131297662;
    public static final int title = 2131297667;
    public static final int titleDividerNoCustom = 2131297668;
    public static final int title_template = 2131297678;
    public static final int top = 2131297682;
    public static final int topPanel = 2131297683;
    /**
     * Also a blank final. The value it gets in the static block still falls between topPanel and
     * uniform, which keeps the rising order.
     */
    public static final int tv_dialog_msg;
    public static final int uniform = 2131297886;
    public static final int up = 2131297890;
    public static final int wrap_content = 2131297948;
    /**
     * The ytkimagecrop_ names form one block of ten consecutive values, from 2131297960 for the
     * bottom bar to 2131297969 for the tips.
     */
    public static final int ytkimagecrop_bottom_bar = 2131297960;
    public static final int ytkimagecrop_btn_close = 2131297961;
    public static final int ytkimagecrop_btn_crop = 2131297962;
    public static final int ytkimagecrop_btn_retake = 2131297963;
    public static final int ytkimagecrop_btn_rotate = 2131297964;
    public static final int ytkimagecrop_crop_image_view = 2131297965;
    public static final int ytkimagecrop_crop_overlay_view = 2131297966;
    public static final int ytkimagecrop_crop_progress_bar = 2131297967;
    public static final int ytkimagecrop_image = 2131297968;
    public static final int ytkimagecrop_tips = 2131297969;

    static {
        // Each blank final must be assigned exactly once here, or the class fails to compile. The
        // block runs once, when the class is initialized, after the inline constants above.
        left_view = 2131296981;
        right_view = 2131297426;
        tv_dialog_msg = 2131297755;
    }
    /**
     * Assigned after the static block from a field of another class rather than from a literal, so
     * unlike the rest its value follows whatever that class defines.
     */
    public static final int design_bottom_sheet = com.bramenia.android.metislive.teacher.R.id.design_bottom_sheet;
}
