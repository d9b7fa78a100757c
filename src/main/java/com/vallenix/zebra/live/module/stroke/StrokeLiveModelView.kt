/*
 * Binds the shared stroke view logic to the activity-scoped StrokeLiveViewModel instance through
 * ViewModelProvider.
 */
package com.vallenix.zebra.live.module.stroke

import androidx.lifecycle.ViewModelProvider

class StrokeLiveModelView : StrokeModelView() {

    override val viewModel: StrokeViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(StrokeLiveViewModel::class.java)
    }
}
