/*
 * Live-room keynote binding. It lazily resolves the page and stroke view models from the activity,
 * so both are created once on first use and shared with other activity users.
 */
package com.vallenix.zebra.live.module.large.keynote

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.module.page.LivePageViewModel
import com.vallenix.zebra.live.module.page.PageViewModel
import com.vallenix.zebra.live.module.stroke.StrokeLiveViewModel
import com.vallenix.zebra.live.module.stroke.StrokeViewModel

class LiveKeynoteModelView : KeynoteModelView() {

    override val pageViewModel: PageViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LivePageViewModel::class.java)
    }

    override val strokeViewModel: StrokeViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(StrokeLiveViewModel::class.java)
    }

}
