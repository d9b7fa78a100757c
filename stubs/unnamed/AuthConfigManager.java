// Stand-in for the CMCC one-tap login SDK's config holder (not the library), under the name the app imports:
// the theme set through QuickAuthHelper, or the default theme.
package unnamed;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

public class AuthConfigManager {
    private static final AuthConfigManager INSTANCE = new AuthConfigManager();
    private GenAuthThemeConfig themeConfig;

    public static AuthConfigManager getInstance(Context context) { return INSTANCE; }

    synchronized void setThemeConfig(GenAuthThemeConfig config) { themeConfig = config; }

    public synchronized GenAuthThemeConfig getThemeConfig() {
        if (themeConfig == null) themeConfig = new GenAuthThemeConfig.Builder().b0();
        return themeConfig;
    }
}
