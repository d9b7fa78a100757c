package com.vallenix.zebra.live.engine.conan

import unnamed.PageType2
import unnamed.Whiteboard

data class WhiteBoardPage(
    override val id: Int,
    val whiteboard: Whiteboard
) : Page() {
    /**
     * Fixed type for every whiteboard page, independent of id.
     */
    override val pageType: PageType2 = PageType2.WHITE_BOARD
}
