/*
 * Lancet routes View.setOnClickListener calls here, wrapping each non-null listener in
 * ClickListenerWrapper so clicks get tracked; null passes through unchanged.
 */
package unnamed

import android.view.View

import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 点击 Hook，非空监听包装为 ClickListenerWrapper
 */

@Proxy("setOnClickListener")
@TargetClass(value = "android.view.View", scope = Scope.SELF)
fun setSafeClickListenerHook(view: View, listener: View.OnClickListener?) {
    val actualListener =
        if (listener != null) ClickListenerWrapper(listener) else null
    view.setOnClickListener(actualListener)
}
