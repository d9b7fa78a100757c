/*
 * Swaps calls to View.setOnClickListener for this method, so every non-null click listener gets
 * wrapped.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickListenerHelper {

  @Proxy("setOnClickListener")
  @TargetClass(value = "android.view.View", scope = Scope.SELF)
  @JvmStatic
  fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
    // null is passed straight through, so clearing a listener still works.
    if (listener == null) {
      view.setOnClickListener(null)
    } else {
      view.setOnClickListener(ClickListenerWrapper(listener))
    }
  }
}
