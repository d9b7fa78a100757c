/*
 * Lancet @Proxy hooks that send View.setOnClickListener and setOnClickListenerCompat calls here.
 * Both wrap any non-null listener in ClickListenerWrapper before setting it on the view.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerProxy5 {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener skips the wrapper and is passed straight through, which clears the
        // view's listener.
        if (listener != null) {
            view.setOnClickListener(
                ClickListenerWrapper(listener)
            )
        } else {
            view.setOnClickListener(listener)
        }
    }

    @Proxy("setOnClickListenerCompat")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeClickListenerCompat(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            val wrapper = ClickListenerWrapper(listener)
            view.setOnClickListener(wrapper)
        } else {
            view.setOnClickListener(listener)
        }
    }
}
