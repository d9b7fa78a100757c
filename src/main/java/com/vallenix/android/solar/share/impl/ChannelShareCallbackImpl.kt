/*
 * Wraps a share result listener for one channel and reports success, cancel and failure to it,
 * tagged with channelName. The listener is tied to its owner's lifecycle: once that owner is
 * destroyed, the reference is cleared and later results are silently ignored.
 */
package com.vallenix.android.solar.share.impl

import androidx.lifecycle.Lifecycle
import unnamed.FailureMarker
import unnamed.ShareResultListener
import unnamed.ChannelShareCallback

class ChannelShareCallbackImpl(shareCallback: ShareResultListener?, @JvmField val channelName: String) : ChannelShareCallback {
    /**
     * 分享回调
     */
    @JvmField
    var shareCallback: ShareResultListener? = shareCallback

    init {
        if (shareCallback != null) {
            val lifecycle = shareCallback.getLifecycleOwner().lifecycle
            // If the owner is below CREATED (not yet created, or already destroyed), no ON_DESTROY
            // would arrive to release the listener, so it is dropped at once.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                lifecycle.addObserver(DestroyObserver(lifecycle, this))
            } else {
                clearShareCallback()
            }
        }
    }

    // 释放分享callback
    fun clearShareCallback() {
        shareCallback = null
    }

    /**
     * failData may be null and is passed to the listener as is.
     */
    override fun onResult(failData: FailureMarker?) {
        shareCallback?.onShareFail(channelName, failData)
    }


    override fun onCancel() {
        shareCallback?.onShareCancel(channelName)
    }

    override fun onSuccess() {
        shareCallback?.onShareSuccess(channelName)
    }

    companion object {

        @JvmStatic
        fun releaseOnDestroy(impl: ChannelShareCallbackImpl) {
            impl.clearShareCallback()
        }

    }
}
