/*
 * Puts a ClickListenerWrapper in place of each listener given to setOnClickListener.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 通过Lancet替换View.setOnClickListener，非空的listener会被ClickListenerWrapper包装
 */
object ViewClickHooker {
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun hookSetOnClickListener(view: View, listener: View.OnClickListener?) {
        listener?.apply {
            val newListener = ClickListenerWrapper(listener)
            view.setOnClickListener(newListener)
        } ?: run {
            view.setOnClickListener(listener)
        }
    }
}
