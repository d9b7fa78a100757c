/*
 * Lancet proxy for View.setOnClickListener calls that wraps each non-null listener in
 * ClickListenerWrapper before setting it on the view.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 截获 View 的点击监听，非空时用 [ClickListenerWrapper] 包装
 */
object ClickListenerProxy2 {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.LEAF)
    @JvmStatic
    fun setClickListenerSafely(view: View, l: View.OnClickListener?) {
        if (l != null) {
            val clickListenerWrapper = ClickListenerWrapper(l)
            view.setOnClickListener(clickListenerWrapper)
        } else {
            // A null listener is passed through unwrapped, so clearing a listener still clears it.
            view.setOnClickListener(l)
        }

    }

}
