/*
 * Forwards to SetCameraViewSizeHandler.dispatch and then logs the bean. If dispatch throws, the
 * log call never runs.
 */
package unnamed;

import me.ele.lancet.base.annotations.ImplementedInterface;
import me.ele.lancet.base.annotations.Insert;

public class TraceInjector {
    @ImplementedInterface
    @Insert
    public static void injectTrace(SetCameraViewSizeHandler instance, WebApiBean webApiBean) {
        SetCameraViewSizeHandler.dispatch(instance, webApiBean);
        // trace
        BridgeLogger.logRequestBean(webApiBean);
    }
}
