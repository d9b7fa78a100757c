/*
 * Supplies the shared video-playing view with the live view model, scoped to the hosting activity.
 */
package com.vallenix.zebra.live.module.playvideo

import androidx.lifecycle.ViewModelProvider

class LivePlayVideoModelView : PlayVideoModelView() {

    override val viewModel: LivePlayVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LivePlayVideoViewModel::class.java)
    }
}
