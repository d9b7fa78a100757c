/*
 * Observes one lifecycle and, on ON_DESTROY, detaches itself and clears the callback's share
 * listener so the listener is no longer referenced.
 */
package com.vallenix.android.solar.share.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver

class DestroyObserver(private val lifecycle: Lifecycle, private val impl: ChannelShareCallbackImpl) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        ChannelShareCallbackImpl.releaseOnDestroy(impl)
    }
}
