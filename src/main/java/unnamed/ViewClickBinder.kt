/*
 * Hooks View.setOnClickListener calls through Lancet's Proxy and TargetClass annotations, and
 * JvmStatic gives the hook a static entry point. A null listener skips wrapping, so clearing a
 * listener still passes null.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickBinder {
    /**
     * 代理 View.setOnClickListener：非空监听器用 ClickListenerWrapper 包装后再设置
     */
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    @JvmStatic
    fun setWrappedClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
