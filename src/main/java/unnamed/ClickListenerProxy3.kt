/*
 * Lancet proxy for View.setOnClickListener: a non-null listener is wrapped in ClickListenerWrapper
 * before being set, while null passes through unchanged so clearing still works.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerProxy3 {

    // 非空监听器统一包装后再设置
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        if (listener!=null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
