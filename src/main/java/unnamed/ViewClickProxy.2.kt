package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

// Hooks View.setOnClickListener and wraps non-null listeners.
object ViewClickProxy {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) {
        // Null is passed through unwrapped so clearing a listener still works.
        val currentListener = if (listener == null) listener else ClickListenerWrapper(listener)
        // Inside the proxy this call reaches the real View method, not the hook again.
        view.setOnClickListener(currentListener)
    }
}
