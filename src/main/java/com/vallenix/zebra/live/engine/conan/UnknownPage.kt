/*
 * A page of UNKNOWN type whose id falls back to the pageState's pageId, or 0 when pageState is
 * null.
 */
package com.vallenix.zebra.live.engine.conan

import unnamed.PageState
import unnamed.PageContentType

data class UnknownPage @JvmOverloads constructor(
    val pageState: PageState?,
    override val id: Int = pageState?.pageId ?: 0
) : Page() {
    override val pageType: PageContentType = PageContentType.UNKNOWN
}
