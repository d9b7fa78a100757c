/*
 * Holds the current popup and a weak reference to its host activity, plus pixel sizes scaled once
 * from the app's display density. dismiss() closes the popup, detaches the observer from the host,
 * then clears both fields.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import unnamed.AppEnvironment
import unnamed.NotificationPopup

object NotificationPopupManager {

    /**
     * Dp values converted to pixels and truncated: at density 2.0, 20 gives 40.
     */
    @JvmField
    val largeSpacing = (20 * AppEnvironment.application.resources.displayMetrics.density).toInt()
    @JvmField
    val mediumSpacing = (16 * AppEnvironment.application.resources.displayMetrics.density).toInt()
    @JvmField
    val smallSpacing = (12 * AppEnvironment.application.resources.displayMetrics.density).toInt()
    @JvmField
    val padding = (20 * AppEnvironment.application.resources.displayMetrics.density).toInt()
    @JvmField
    val maxWidth = (600 * AppEnvironment.application.resources.displayMetrics.density).toInt()

    @JvmField
    var popup: NotificationPopup? = null
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    @JvmField
    var lifecycleObserver: LifecycleEventObserver = NotificationPopupLifecycleObserver

    @JvmStatic
    fun dismiss() {
        popup?.dismiss()
        (activityRef?.get() as? ComponentActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        activityRef = null
        // Both fields end null, so a second call does nothing.
        popup = null
    }

}
