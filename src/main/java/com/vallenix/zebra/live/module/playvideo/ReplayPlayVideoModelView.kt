/*
 * Supplies the shared video-playing view with the replay view model, scoped to the hosting
 * activity.
 */
package com.vallenix.zebra.live.module.playvideo

import androidx.lifecycle.ViewModelProvider

class ReplayPlayVideoModelView : PlayVideoModelView() {

    override val viewModel: ReplayPlayVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayPlayVideoViewModel::class.java)
    }
}
