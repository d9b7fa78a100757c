/*
 * Declares Lancet proxy hooks targeting View.setOnClickListener. Each hook wraps a non-null
 * listener in ClickListenerWrapper before setting it. A null listener is passed through unchanged,
 * so clearing a view's listener still works.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickProxy {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListener(view: View, listener: View.OnClickListener?) {
            // Only real listeners are wrapped; wrapping null would install a non-null wrapper and
            // stop the view from clearing its listener.
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }

        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setClickListenerSafe(view: View, listener: View.OnClickListener?) {
            // The elvis branch runs only when listener is null, because setOnClickListener returns
            // Unit, which is never null.
            listener?.let {
                view.setOnClickListener(ClickListenerWrapper(it))
            } ?: view.setOnClickListener(listener)
        }
    }
}
