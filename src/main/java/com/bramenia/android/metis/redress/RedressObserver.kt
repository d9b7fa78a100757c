/*
 * Ties RedressManager to a lifecycle. On ON_CREATE it initializes the manager with the given
 * application and forceInit flag, and on ON_DESTROY it releases it. Every other lifecycle event is
 * ignored.
 */
package com.bramenia.android.metis.redress

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.RedressManager

internal class RedressObserver(
    private val application: Application,
    private val forceInit: Boolean
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                RedressManager.init(application, forceInit)
            }
            Lifecycle.Event.ON_DESTROY -> {
                RedressManager.release()
            }
            else -> {
            }
        }
    }

}
