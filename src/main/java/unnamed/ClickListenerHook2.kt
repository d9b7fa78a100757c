/*
 * Proxies View.setOnClickListener through Lancet annotations: a non-null listener is wrapped in
 * ClickListenerWrapper before being set, while null is passed through unchanged so a listener can
 * still be cleared.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 替换 View.setOnClickListener
 */
open class ClickListenerHook2 {
    companion object {
        @TargetClass("android.view.View")
        @JvmStatic
        @Proxy("setOnClickListener")
        fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
