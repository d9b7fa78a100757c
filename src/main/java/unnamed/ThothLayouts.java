/*
 * Re-exports four layout ids from the teacher app's R class as static constants, so code can reach
 * them through this one class.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class ThothLayouts {
    public static final int metis_thoth_fragment_composition_correct_detail_review = R.layout.metis_thoth_fragment_composition_correct_detail_review;
    public static final int metis_thoth_fragment_composition_polish = R.layout.metis_thoth_fragment_composition_polish;
    public static final int metis_thoth_fragment_composition_polish_review = R.layout.metis_thoth_fragment_composition_polish_review;
    public static final int metis_thoth_fragment_composition_post_tutor = R.layout.metis_thoth_fragment_composition_post_tutor;

    /**
     * Private, so the holder cannot be instantiated.
     */
    private ThothLayouts() {
    }
}
