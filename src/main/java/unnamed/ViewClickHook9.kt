/*
 * Proxies calls to View.setOnClickListener so that any non-null listener is installed wrapped in a
 * ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

class ViewClickHook9 {

    companion object {
        @JvmStatic
        @TargetClass("android.view.View")
        @Proxy("setOnClickListener")
        fun setSafeOnClickListener(view: View, l: View.OnClickListener?) {
            l?.let {
                view.setOnClickListener(ClickListenerWrapper(it))
            } ?: run {
                // A null listener is passed through unchanged, so clearing a click listener still
                // works.
                view.setOnClickListener(l)
            }
        }
    }
}
