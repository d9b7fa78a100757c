/*
 * Lancet @Proxy hooks for View click-listener setters: each wraps a non-null listener in
 * ClickListenerWrapper and sets it through setOnClickListener.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

internal object ClickListenerHook7 {

    /**
     * 替换为包装后的点击事件监听
     *
     * @param listener [View.OnClickListener]
     */
    @JvmStatic
    @TargetClass(value = "android.view.View")
    @Proxy(value = "setOnClickListener")
    fun setGuardedClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is set unwrapped, so clearing a view's listener still removes it.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

    /**
     * 替换为包装后的点击事件监听
     *
     * @param listener [View.OnClickListener]
     */
    @JvmStatic
    @TargetClass(value = "android.view.View")
    @Proxy(value = "setSafeClickListener")
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // Same handling as setGuardedClickListener: wrapped when non-null, passed through as null
        // otherwise.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
