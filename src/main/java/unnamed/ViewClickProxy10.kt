/*
 * Lancet proxy for View.setOnClickListener call sites that wraps each non-null listener in
 * ClickListenerWrapper before setting it.
 */
package unnamed

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickProxy10 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // Null goes straight through, so clearing a listener still works.
                view.setOnClickListener(listener)
            }
        }
    }
}
