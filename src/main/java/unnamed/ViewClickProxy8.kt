/*
 * Lancet proxy that intercepts View.setOnClickListener calls and wraps every non-null listener in
 * ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickProxy8 {

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, l: View.OnClickListener?) {
        // Null is passed straight through, so clearing a listener still works.
        if (l != null) view.setOnClickListener(ClickListenerWrapper(l)) else view.setOnClickListener(l)
    }

}
