/*
 * Binds the shared stroke view logic to the activity-scoped StrokeReplayViewModel instance through
 * ViewModelProvider.
 */
package com.vallenix.zebra.live.module.stroke

import androidx.lifecycle.ViewModelProvider

class StrokeReplayModelView : StrokeModelView() {

    override val viewModel: StrokeViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(StrokeReplayViewModel::class.java)
    }
}
