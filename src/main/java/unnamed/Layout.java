/*
 * Holds two app layout ids as static fields read from R.layout. The private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class Layout {
    public static final int metis_thoth_item_view_correct_composition_writing_type = R.layout.metis_thoth_item_view_correct_composition_writing_type;
    public static final int metis_thoth_view_composition_chat_stage = R.layout.metis_thoth_view_composition_chat_stage;

    private Layout() {
    }
}
