/*
 * Uses Lancet's @Proxy to redirect calls to View.setOnClickListener into setSafeClickListener,
 * which wraps each non-null listener in ClickListenerWrapper before setting it.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class SafeClickWrapper {
    companion object {
        //替换 setOnClickListener 方法
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.SELF)
        @JvmStatic
        fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
            // A null listener is passed through unwrapped, so clearing a listener still clears it.
            if(null == listener){
                view.setOnClickListener(listener)
            }else{
                view.setOnClickListener(ClickListenerWrapper(listener))
            }
        }
    }
}
