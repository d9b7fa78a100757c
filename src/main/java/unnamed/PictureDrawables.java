package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's drawables that callers name through this holder; each value is the app R id of the same name. */
public final class PictureDrawables {
    public static final int ps_audio_placeholder = R.drawable.ps_audio_placeholder;

    private PictureDrawables() {
    }
}
