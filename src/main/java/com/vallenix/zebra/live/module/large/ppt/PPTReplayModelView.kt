/*
 * Replay variant of the PPT view model, bound to the activity-scoped ReplayPageViewModel, which is
 * created on first access.
 */
package com.vallenix.zebra.live.module.large.ppt

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.module.page.PageViewModel
import com.vallenix.zebra.live.module.page.ReplayPageViewModel

class PPTReplayModelView : PPTModelView() {
    override val pageViewModel: PageViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayPageViewModel::class.java)
    }
}
