/*
 * Replaces calls to View.setOnClickListener so that every non-null listener is installed inside a
 * ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickListenerHook {
    companion object {

        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setOnClickListenerSafe(view: View, l: View.OnClickListener?) {
            if (l != null) {
                view.setOnClickListener(ClickListenerWrapper(origin = l))
            } else {
                // A null listener is passed through unchanged, so clearing a view's listener still
                // works.
                view.setOnClickListener(l)
            }
        }
    }
}
