/*
 * Swaps the keynote view's page and stroke view models for their replay versions, each fetched
 * lazily from the activity-scoped ViewModelProvider and so shared with other views in that
 * activity.
 */
package com.vallenix.zebra.live.module.large.keynote

import androidx.lifecycle.ViewModelProvider

import com.vallenix.zebra.live.module.page.PageViewModel
import com.vallenix.zebra.live.module.page.ReplayPageViewModel
import com.vallenix.zebra.live.module.stroke.StrokeReplayViewModel
import com.vallenix.zebra.live.module.stroke.StrokeViewModel

class ReplayKeynoteModelView : KeynoteModelView() {

    /**
     * Resolved on first access, so fragmentActivity must be available by then.
     */
    override val pageViewModel: PageViewModel by lazy { ViewModelProvider(fragmentActivity).get(ReplayPageViewModel::class.java) }

    override val strokeViewModel: StrokeViewModel by lazy { ViewModelProvider(fragmentActivity).get(StrokeReplayViewModel::class.java) }

}
