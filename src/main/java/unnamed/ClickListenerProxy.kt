/*
 * Two hook methods with identical bodies, both declared against View.setOnClickListener, put every
 * such call through one null check. The only two paths are wrapping the listener or passing it
 * through as given.
 */
package unnamed

import android.view.View
import kotlin.jvm.JvmStatic
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 代理 View.setOnClickListener：非空监听器用 ClickListenerWrapper 包装后再设置
 */
object ClickListenerProxy {

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setOnClickListenerSafely(view: View, onClickListener: View.OnClickListener?) {
        // A null listener skips wrapping, so clearing a listener still reaches the view as null
        // rather than as a wrapper around nothing.
        if (onClickListener != null) {
            view.setOnClickListener(ClickListenerWrapper(onClickListener))
        } else {
            view.setOnClickListener(onClickListener)
        }
    }

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setOnClickListenerGuarded(view: View, onClickListener: View.OnClickListener?) {
        if (onClickListener != null) {
            view.setOnClickListener(ClickListenerWrapper(onClickListener))
        } else {
            view.setOnClickListener(onClickListener)
        }
    }
}
