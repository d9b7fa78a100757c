/*
 * Routes click-listener setup through one static method: a non-null listener is wrapped in
 * ClickListenerWrapper before being set, while null goes straight to the view and clears its
 * listener.
 */
package com.bramenia.android.metislive.pickmedia.crop.custom

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

internal open class ClickProxy {

  companion object {
    @JvmStatic
    @Proxy
    @TargetClass
    fun setClickListener(view: View, listener: View.OnClickListener?) {
      if (listener != null) {
        view.setOnClickListener(ClickListenerWrapper(listener))
      } else {
        view.setOnClickListener(listener)
      }
    }
  }
}
