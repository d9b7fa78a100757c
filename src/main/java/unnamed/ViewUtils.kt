/*
 * Lancet proxy hook for setOnClickListener calls on View and every subclass.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 将设置给 View 的点击监听统一包装为 [ClickListenerWrapper]
 */
object ViewUtils {

    @Proxy("setOnClickListener")
    @TargetClass(className = "android.view.View", isAllSubClass = true)
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed through unwrapped, so clearing a listener still sets null.
        if (listener == null) {
            view.setOnClickListener(listener)
        } else {
            view.setOnClickListener(ClickListenerWrapper(listener))
        }
    }
}
