/*
 * Exposes network settings (cookie store, base URL, interceptors, app version) through a lazily
 * created shared instance. Each getter forwards to AppContextHolder.getInstance() on every call,
 * so nothing is cached here and changes in the holder show up at once.
 */
package unnamed;

import java.net.CookieStore;
import java.util.List;

import okhttp3.Interceptor;

public class AppNetworkConfig implements AppConfigHolder.AppConfig2 {

    public static AppNetworkConfig instance;

    public AppNetworkConfig() {
    }

    public static AppNetworkConfig getInstance() {
        if (instance == null) {
            // The second null check, made inside the lock, stops two threads that both saw null
            // from each creating an instance.
            synchronized (AppNetworkConfig.class) {
                if (instance == null) {
                    instance = new AppNetworkConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public CookieStore getCookieStore() {
        return AppContextHolder.getInstance().getCookieStore();
    }

    @Override
    public String getBaseUrl() {
        return AppContextHolder.getInstance().getBaseUrl();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return AppContextHolder.getInstance().getInterceptors();
    }

    @Override
    public String getAppVersion() {
        return AppContextHolder.getInstance().getAppVersion();
    }
}
