package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerHook9 {
    companion object {
        /**
         * Wraps the given click listener with the click interceptor and sets it as the view's click listener.
         *
         * @param view     The view to which the click listener will be set.
         * @param listener The original click listener.
         */
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass(
            value = "android.view.View"
        ) fun setOnClickListenerSafely(view: View?, listener: View.OnClickListener?) {
            // Non-null listeners are wrapped in ClickListenerWrapper; a null listener is passed
            // through unwrapped so clearing still works. A null view throws in both branches.
            if (listener != null) {
                (view as View).setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // 解决传递给 setOnClickListener 方法的参数为 null 时的情况
                view!!.setOnClickListener(null)
            }
        }
    }
}
