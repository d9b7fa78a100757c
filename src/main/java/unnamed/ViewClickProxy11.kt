/*
 * Lancet proxy hook that replaces calls to View.setOnClickListener, wrapping every non-null
 * listener in ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickProxy11 {

    companion object{

        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerNullSafe(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // Null is passed on unwrapped, which clears the view's listener.
                view.setOnClickListener(listener)
            }
        }
    }
}
