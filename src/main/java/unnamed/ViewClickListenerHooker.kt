/*
 * Swaps every non-null click listener for a ClickListenerWrapper before it reaches the view.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 通过Lancet替换View.setOnClickListener，非空的listener会被ClickListenerWrapper包装
 */
object ViewClickListenerHooker {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun hookSetOnClickListener(view: View, listener: View.OnClickListener?) {
        listener?.apply {
            val newListener = ClickListenerWrapper(this)
            view.setOnClickListener(newListener)
        } ?: run {
            view.setOnClickListener(listener)
        }
    }
}
