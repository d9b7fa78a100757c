/*
 * Keeps one process-wide AppConfig2, which supplies the app version, base URL, HTTP interceptors
 * and cookie store; until setConfig is called, config holds whatever StubProxyFactory.createStub
 * built for the interface.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.net.CookieStore;
import java.util.List;

import okhttp3.Interceptor;

public class AppConfigHolder {
   public static AppConfig2 config;

   public static void setConfig(@NonNull AppConfig2 appConfig) {
      config = appConfig;
   }

   public static AppConfig2 getConfig() {
      return config;
   }

   static {
      config = (AppConfig2) StubProxyFactory.createStub(AppConfig2.class);
   }

   public interface AppConfig2 {
      String getAppVersion();
      String getBaseUrl();
      List<Interceptor> getInterceptors();
      CookieStore getCookieStore();
   }
}
