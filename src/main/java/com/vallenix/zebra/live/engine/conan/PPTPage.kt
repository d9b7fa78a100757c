/*
 * Describes a slide-deck page by keynote, page and step positions, and its type is fixed to PPT.
 */
package com.vallenix.zebra.live.engine.conan

import unnamed.PageContentType

data class PPTPage(
    val keynoteId: Int,
    val pageIndex: Int = 0,
    val stepIndex: Int = 0,
    override val id: Int
) : Page() {
    /**
     * Lets callers pass id by position while pageIndex and stepIndex stay at 0.
     */
    constructor(keynoteId: Int, id: Int) : this(keynoteId, 0, 0, id)
    constructor(keynoteId: Int, pageIndex: Int, id: Int) : this(keynoteId, pageIndex, 0, id)

    override val pageType: PageContentType
        get() = PageContentType.PPT
}
