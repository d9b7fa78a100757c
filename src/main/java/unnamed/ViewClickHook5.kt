/*
 * Annotated as a proxy for View.setOnClickListener calls: a non-null listener is wrapped in
 * ClickListenerWrapper before it is set, while null is passed through to clear the listener.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickHook5 {

    companion object {

        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setSafeOnClickListener(
            view: View,
            listener: View.OnClickListener?
        ) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
