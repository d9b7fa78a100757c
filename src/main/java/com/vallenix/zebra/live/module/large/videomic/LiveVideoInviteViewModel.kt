/*
 * A view model whose init has an empty body, so it keeps no state.
 */
package com.vallenix.zebra.live.module.large.videomic

import com.vallenix.zebra.live.common.mvvm.BaseViewModel

/**
 * The video-invite module of the live room. The code shows only its init call, so it holds
 * nothing more.
 */
class LiveVideoInviteViewModel : BaseViewModel() {
    fun init() {
    }
}
