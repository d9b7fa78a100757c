/*
 * Intercepts a view's click-listener assignment and wraps any non-null listener in
 * ClickListenerWrapper before setting it.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerHook3 {

    @JvmStatic
    @Proxy
    @TargetClass
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // 非空的监听器用包装类代理
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed straight through, so clearing still clears.
            view.setOnClickListener(listener)
        }
    }
}
