package com.vallenix.zebra.live.engine.interfaces

import com.bramenia.android.metis.data.common.UnProguard
import unnamed.PageType2

interface IPage : UnProguard {
    val id: Int

    val pageType: PageType2

    /**
     * Pages are ready by default; implementations override only when they load asynchronously.
     */
    fun isPageReady(): Boolean = true
}
