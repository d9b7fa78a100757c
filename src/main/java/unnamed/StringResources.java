/*
 * A single-constant holder for one R.string id; the private constructor prevents instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's strings that callers name through this holder; each value is the app R id of the same name. */
public final class StringResources {
    public static final int metis_thoth_ai_composition_tips = R.string.metis_thoth_ai_composition_tips;

    private StringResources() {
    }
}
