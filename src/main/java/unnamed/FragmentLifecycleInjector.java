/*
 * Lancet insertion that first dispatches the auth token for a request bean to the listener and
 * then logs the bean.
 */
package unnamed;

import me.ele.lancet.base.annotations.ImplementedInterface;
import me.ele.lancet.base.annotations.Insert;

public class FragmentLifecycleInjector {
   @ImplementedInterface
   @Insert
   public static void injectFragmentLifecycle(AuthTokenListener authTokenListener, WebApiBean webApiBean) {
      AuthTokenListener.dispatchAuthToken(authTokenListener, webApiBean);
      BridgeLogger.logRequestBean(webApiBean);
   }
}
