/*
 * Intercepts View click-listener registration through Lancet proxy annotations. A null listener
 * goes straight through, so clearing a listener is unchanged; any other listener is first put
 * inside ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 用于替换所有的 View.setOnClickListener 调用，给非空的 listener 套上一层包装。
 */
class ViewClickHook8 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
