/*
 * Re-exports two string resource ids as static fields so callers need not import the R class; the
 * private constructor blocks instances.
 */
package unnamed;

import com.bramenia.android.metislive.teacher.R;

/** The app's strings that callers name through this holder; each value is the app R id of the same name. */
public final class ErrorStringRes {
    public static final int metis_network_tip_no_net = R.string.metis_network_tip_no_net;
    public static final int metis_network_tip_server_error = R.string.metis_network_tip_server_error;

    private ErrorStringRes() {
    }
}
