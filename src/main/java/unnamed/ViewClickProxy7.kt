package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

class ViewClickProxy {
    companion object {
        /**
         * Replaces calls to View.setOnClickListener so that non-null listeners are wrapped in
         * ClickListenerWrapper.
         */
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setClickListenerSafe(view: View, listener: View.OnClickListener?) {
            listener?.let {
                view.setOnClickListener(ClickListenerWrapper(it))
            } ?: view.setOnClickListener(listener)
        }
    }
}
