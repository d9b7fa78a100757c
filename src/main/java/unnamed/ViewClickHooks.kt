/*
 * Lancet proxy that routes View.setOnClickListener calls here so non-null listeners get wrapped in
 * ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickHooks {
    /**
     * 非空的点击监听先包装再设置
     */
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setSafeOnClickListener(view : View, listener: View.OnClickListener?) {
        // Null skips wrapping, so removing a listener passes straight through.
        if (listener != null){
            view.setOnClickListener(ClickListenerWrapper(listener))
        }else{
            view.setOnClickListener(listener)
        }
    }
}
