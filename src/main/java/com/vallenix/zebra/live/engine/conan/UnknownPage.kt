package com.vallenix.zebra.live.engine.conan

import unnamed.PageState
import unnamed.PageType2

data class UnknownPage @JvmOverloads constructor(
    val pageState: PageState?,
    override val id: Int = pageState?.pageId ?: 0
) : Page() {
    override val pageType: PageType2 = PageType2.UNKNOWN
}
