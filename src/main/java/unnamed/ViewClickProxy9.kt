package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * Wraps non-null click listeners in a [ClickListenerWrapper] before setting them on the view.
 */
object ViewClickProxy9 {
    /**
     * Static so the proxied View.setOnClickListener calls can be routed here.
     */
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        // Null is passed through unwrapped so clearing a listener still works.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
