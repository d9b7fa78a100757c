/*
 * A page of WHITE_BOARD type that pairs a page id with its whiteboard content.
 */
package com.vallenix.zebra.live.engine.conan

import unnamed.PageContentType
import unnamed.Whiteboard

data class WhiteBoardPage(
    override val id: Int,
    val whiteboard: Whiteboard
) : Page() {
    override val pageType: PageContentType = PageContentType.WHITE_BOARD
}
