/*
 * Lancet proxy that rewrites calls to View.setOnClickListener so the view receives a
 * ClickListenerWrapper around the given listener.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 将点击监听替换为包装后的监听
 */
open class ClickListenerHook12 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")  // 替换 View 中的 setOnClickListener 方法
        @JvmStatic
        fun setClickListener(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(
                    ClickListenerWrapper(listener)
                )
            } else {
                // A null listener is passed straight through, so clearing a view's listener still
                // works.
                view.setOnClickListener(listener)
            }
        }
    }
}
