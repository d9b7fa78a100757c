/*
 * Routes View.setOnClickListener through this Lancet proxy. Listeners are wrapped in
 * ClickListenerWrapper before being set, while a null listener is passed straight through so
 * clearing still works.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickListenerProxyCompat {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListener(target: View, l: View.OnClickListener?) {
        if (l == null) {
            target.setOnClickListener(l)
        } else {
            target.setOnClickListener(ClickListenerWrapper(l))
        }
    }
}
