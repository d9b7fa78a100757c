/*
 * Exposes selected R.id values of the app module as named static int fields, so code that refers
 * to these views can read the ids from one holder class. Each field is assigned straight from the
 * R.id field of the same name, and the class stores nothing else.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's view ids that callers name through this holder; each value is the app R id of the same name. */
public final class ViewIds {
    public static final int cell_bind = R.id.cell_bind;
    public static final int cell_bind_text = R.id.cell_bind_text;
    public static final int cell_bind_text_desc = R.id.cell_bind_text_desc;
    public static final int cell_create = R.id.cell_create;
    public static final int cell_create_text = R.id.cell_create_text;
    public static final int et_content = R.id.et_content;
    public static final int et_name = R.id.et_name;
    public static final int et_student_code = R.id.et_student_code;
    public static final int first_image = R.id.first_image;
    public static final int item_selector_bg = R.id.item_selector_bg;
    public static final int school_code = R.id.school_code;
    public static final int school_name = R.id.school_name;
    public static final int state_view_container = R.id.state_view_container;
    public static final int tag_verify = R.id.tag_verify;
    public static final int tv_collect_info_tip = R.id.tv_collect_info_tip;
    public static final int tv_folder_name = R.id.tv_folder_name;
    public static final int tv_select_tag = R.id.tv_select_tag;
    public static final int cell_icon = R.id.cell_icon;
    public static final int cell_title = R.id.cell_title;
    public static final int divider_section = R.id.divider_section;
    public static final int iv_visible = R.id.iv_visible;
    public static final int text_input = R.id.text_input;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private ViewIds() {
    }
}
