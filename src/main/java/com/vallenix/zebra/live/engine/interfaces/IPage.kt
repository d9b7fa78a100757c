/*
 * Contract for a page with an integer id and a content type; a page counts as ready unless it
 * overrides isPageReady.
 */
package com.vallenix.zebra.live.engine.interfaces

import com.bramenia.android.metis.data.common.UnProguard
import unnamed.PageContentType

interface IPage : UnProguard {
    val id: Int

    val pageType: PageContentType

    fun isPageReady(): Boolean = true
}
