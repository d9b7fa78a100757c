/*
 * A Lancet proxy for View.setOnClickListener. It wraps non-null listeners in ClickListenerWrapper
 * and passes null through unchanged.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

class ViewClickProxy5 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerProxy(view: View, listener: View.OnClickListener?) {
            // The let branch returns Unit, not null, so the elvis branch runs only when listener
            // itself is null.
            listener?.let { view.setOnClickListener(ClickListenerWrapper(listener)) }
                    ?: view.setOnClickListener(listener)
        }
    }
}
