package unnamed;

import androidx.annotation.NonNull;

import java.net.CookieStore;
import java.util.List;

import okhttp3.Interceptor;

public class AppConfigHolder {
   public static LoginConfig config;

   public static void setConfig(@NonNull LoginConfig appConfig) {
      config = appConfig;
   }

   public static LoginConfig getConfig() {
      return config;
   }

   static {
      // Starts as a stub from StubProxyFactory until setConfig replaces it.
      config = (LoginConfig) StubProxyFactory.createStub(LoginConfig.class);
   }

   public interface LoginConfig {
      String getAppVersion();
      String getBaseUrl();
      List<Interceptor> getInterceptors();
      CookieStore getCookieStore();
   }
}
