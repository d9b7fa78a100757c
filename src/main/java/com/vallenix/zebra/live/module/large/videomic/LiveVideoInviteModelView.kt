/*
 * A model view whose init has an empty body, so calling it does nothing.
 */
package com.vallenix.zebra.live.module.large.videomic

import com.vallenix.zebra.live.common.mvvm.BaseModelView

/**
 * The video-invite view of the live room. The code shows only its init call, so it holds
 * nothing more.
 */
class LiveVideoInviteModelView : BaseModelView() {
    fun init() {
    }
}
