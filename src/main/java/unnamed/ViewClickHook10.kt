/*
 * Declares two Lancet proxies for View.setOnClickListener with identical bodies. A non-null
 * listener is set wrapped in ClickListenerWrapper. A null listener is passed through unwrapped, so
 * the view's listener is cleared.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickHook10 {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setWrappedClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener));
        } else {
            view.setOnClickListener(listener)
        }
    }

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setWrappedClickListenerAlt(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

}
