/*
 * Live-room variant of the PPT view model, bound to the activity-scoped LivePageViewModel, which
 * is created on first access.
 */
package com.vallenix.zebra.live.module.large.ppt

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.module.page.LivePageViewModel
import com.vallenix.zebra.live.module.page.PageViewModel

class PPTLiveModelView : PPTModelView() {
    override val pageViewModel: PageViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LivePageViewModel::class.java)
    }
}
