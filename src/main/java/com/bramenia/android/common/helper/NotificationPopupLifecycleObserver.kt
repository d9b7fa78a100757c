/*
 * Passes the lifecycle destroy event of any owner it is registered on to NotificationPopupManager,
 * which closes the popup and removes this observer.
 */
package com.bramenia.android.common.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Dismisses the popup once the host activity is destroyed.
internal object NotificationPopupLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored, so pause and stop leave the popup showing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            NotificationPopupManager.dismiss()
        }
    }
}
