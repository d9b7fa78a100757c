/*
 * Lancet proxy for setOnClickListener on android.view.View with LEAF scope that wraps each
 * non-null listener in ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewOnClickGuard {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.LEAF)
    fun setSafeOnClickListener(view: View?, listener: View.OnClickListener?) {

        if (null != listener) {
            (view as View).setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed through as is, which clears the click listener, and the
            // view must not be null here.
            view!!.setOnClickListener(listener)
        }

    }

}
