/*
 * Groups static final int id constants whose names refer to account, password, phone and captcha
 * cells, input fields with tips, title and top bars, a pager and a web view.
 */
package unnamed;

public final class ViewIds3 {
    /**
     * This is the only upper-case name in the class, and it is used as it stands.
     */
    public final static int WEB_APP_TYPE_KEY = 2131296280;
    public final static int back_btn = 2131296380;
    public final static int btn_confirm = 2131296442;
    public final static int cell_account = 2131296490;
    public final static int cell_password = 2131296504;
    public final static int confirm = 2131296568;
    public final static int content = 2131296592;
    public final static int content_container = 2131296598;
    public final static int fetch_captcha_btn = 2131296732;
    /**
     * The new_ ids form one run of consecutive values, 2131297270 through 2131297276, which is
     * separate from fetch_captcha_btn.
     */
    public final static int new_fetch_captcha_btn = 2131297270;
    public final static int new_fetch_captcha_divider = 2131297271;
    public final static int new_input_first = 2131297272;
    public final static int new_input_first_tips = 2131297273;
    public final static int new_input_second = 2131297274;
    public final static int new_input_second_container = 2131297275;
    public final static int new_input_second_tips = 2131297276;
    /**
     * The password and phone cell ids also form consecutive runs, each group holding its divider,
     * cells or tips.
     */
    public final static int password_cell_divider = 2131297319;
    public final static int password_cell_first = 2131297320;
    public final static int password_cell_second = 2131297321;
    public final static int phone_cell = 2131297334;
    public final static int phone_cell_divider = 2131297335;
    public final static int phone_cell_tips = 2131297336;
    public final static int pull_refresh_anim = 2131297379;
    public final static int scaleRoot = 2131297452;
    public final static int status_bar_replacer = 2131297578;
    public final static int title = 2131297667;
    public final static int title_bar = 2131297670;
    public final static int top_bar = 2131297684;
    /**
     * This name has a capital B, unlike tv_desc_top, and references must match its case exactly.
     */
    public final static int tv_desc_Bottom = 2131297749;
    public final static int tv_desc_top = 2131297753;
    public final static int tv_hint = 2131297771;
    public final static int vericode_cell = 2131297898;
    public final static int vericode_cell_container = 2131297899;
    public final static int verify_cell_tips = 2131297903;
    public final static int view_pager = 2131297925;
    /**
     * Because these are constant variables, the compiler copies their values into any code that
     * reads them.
     */
    public final static int web_view = 2131297940;
}
