// Stand-in for the CMCC one-tap login SDK's helper (not the library), under the name the app imports. The carrier
// service can't be reached from this host: it keeps the theme the app sets and signs nobody in.
package unnamed;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

public class QuickAuthHelper {
    private static QuickAuthHelper instance;

    private QuickAuthHelper() {}

    public static synchronized QuickAuthHelper getInstance(Context context) {
        if (instance == null) instance = new QuickAuthHelper();
        return instance;
    }

    /** The theme the authorisation page and its clause pages use (read back through AuthConfigManager). */
    public void setThemeConfig(GenAuthThemeConfig config) { AuthConfigManager.getInstance(null).setThemeConfig(config); }
}
