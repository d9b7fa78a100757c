/*
 * Both constants are layout resource ids taken from R.layout when the class loads. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class CaLayouts {
    public static final int item_view_tea_ai_composition_card_1 = R.layout.item_view_tea_ai_composition_card_1;
    public static final int item_view_tea_ai_composition_card_2 = R.layout.item_view_tea_ai_composition_card_2;

    private CaLayouts() {
    }
}
