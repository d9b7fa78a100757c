/*
 * Twenty named int ids, all blank finals assigned in the static initializer, so none is a
 * compile-time constant. Each read goes through the field, the first read initializes the class,
 * and none can be used as a switch case label.
 */
package unnamed;

public final class ViewIds8 {
  public static final int divider;
  public static final int divider1;
  public static final int guideline_bottom;
  public static final int guideline_top;
  public static final int indicator;
  public static final int iv_arrow;
  public static final int iv_check;
  public static final int iv_icon;
  public static final int recyclerview;
  public static final int search_bar;
  public static final int state_view;
  public static final int status_bar_replacer;
  public static final int submit_layout;
  public static final int tag;
  public static final int title_bar;
  public static final int tv_layout;
  public static final int tv_name;
  public static final int tv_select_num;
  public static final int tv_submit;
  public static final int view_pager;

  static {
    // Values rise with the alphabetical order of the names, from 2131296661 for divider to
    // 2131297925 for view_pager, and divider and divider1 are adjacent. Each field must be
    // assigned exactly once here.
    divider = 2131296661;
    divider1 = 2131296662;
    guideline_bottom = 2131296792;
    guideline_top = 2131296793;
    indicator = 2131296856;
    iv_arrow = 2131296883;
    iv_check = 2131296894;
    iv_icon = 2131296914;
    recyclerview = 2131297400;
    search_bar = 2131297470;
    state_view = 2131297573;
    status_bar_replacer = 2131297578;
    submit_layout = 2131297590;
    tag = 2131297611;
    title_bar = 2131297670;
    tv_layout = 2131297782;
    tv_name = 2131297792;
    tv_select_num = 2131297828;
    tv_submit = 2131297845;
    view_pager = 2131297925;
  }
}
