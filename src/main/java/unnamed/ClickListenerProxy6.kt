/*
 * Lancet rewrites calls to View.setOnClickListener and ViewCompat.setOnClickListener into these
 * methods, which wrap every non-null listener in ClickListenerWrapper before installing it.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerProxy6 {
    /**
     * setOnClickListener()防止重复点击
     */
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeClickListener(target: View, l: View.OnClickListener?) {
        if (l != null) {
            target.setOnClickListener(ClickListenerWrapper(l))
        } else {
            // A null listener is passed through unwrapped, so clearing a listener still works.
            target.setOnClickListener(l)
        }
    }

    /**
     * setOnClickListener()防止重复点击
     */
    @Proxy("setOnClickListener")
    @TargetClass("androidx.core.view.ViewCompat")
    @JvmStatic
    fun setSafeClickListenerCompat(target: View, l: View.OnClickListener?) {
        if (l != null) {
            target.setOnClickListener(ClickListenerWrapper(l))
        } else {
            // Null stays null here too, matching the View variant.
            target.setOnClickListener(l)
        }
    }
}
