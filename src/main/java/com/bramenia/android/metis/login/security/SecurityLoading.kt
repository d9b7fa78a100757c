/*
 * Shows a non-cancelable LoadingDialogFragment while a security step is busy, bound to the
 * lifecycle it starts observing at construction. The loading field records what the caller asked
 * for, apart from whether a dialog is on screen: setLoading(true) may skip showing, and onStart
 * replays the flag so a dialog removed in onStop comes back. onDestroy ends everything through
 * release.
 */
package com.bramenia.android.metis.login.security

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.LoadingDialogFragment

internal class SecurityLoading(
    @JvmField val activity: FragmentActivity?,
    @JvmField val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    @JvmField
    var dialog: LoadingDialogFragment? = null
    @JvmField
    var loading = false

    init {
        lifecycle.addObserver(this)
    }

    fun release() {
        loading = false
        dismissDialog()
        lifecycle.removeObserver(this)
    }

    fun dismissDialog() {
        // dismissAllowingStateLoss lets this run from onStop or after state is saved without
        // throwing.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun setLoading(value: Boolean) {
        loading = value
        if (!value) {
            dismissDialog()
            return
        }

        val activity = activity ?: return
        // Skips a second dialog and any showing before STARTED; onStart retries later because
        // loading stays true.
        if (dialog != null || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Showing a fragment after the FragmentManager has saved its state would throw, so the
        // request is dropped here and left for the next onStart.
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        dialog = LoadingDialogFragment().apply {
            isCancelable = false
            // The hash code in the tag keeps the tags of separate SecurityLoading instances
            // distinct in the same FragmentManager.
            show(activity.supportFragmentManager, "SecurityLoading:${this@SecurityLoading.hashCode()}")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        setLoading(loading)
    }

    override fun onStop(owner: LifecycleOwner) {
        dismissDialog()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
