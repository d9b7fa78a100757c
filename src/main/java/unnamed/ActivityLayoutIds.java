/*
 * Fixed int identifiers for screen layouts and list item layouts, read by code that inflates or
 * refers to those layouts.
 */
package unnamed;

public final class ActivityLayoutIds {

    public static final int item_paticipant = 2131493017;

    public static final int activity_participant_search = 2131492908;

    public static final int activity_select_participant = 2131492910;

    public static final int item_selectable_text = 2131493020;
    /**
     * These two take their values from another class's fields rather than from literals. They are
     * compile-time constants only if those fields are too.
     */
    public static final int activity_account_setting = com.bramenia.android.metislive.teacher.R.layout.activity_account_setting;
    public static final int activity_phone_setting = com.bramenia.android.metislive.teacher.R.layout.activity_phone_setting;
}
