/*
 * Exposes the app module's R.layout value for the kit's container layout as a static field; the
 * private constructor prevents instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's layouts that callers name through this holder; each value is the app R id of the same name. */
public final class VirtualEnvKitLayouts {
    public static final int virtual_env_kit_activity_fragment_container = R.layout.virtual_env_kit_activity_fragment_container;

    private VirtualEnvKitLayouts() {
    }
}
