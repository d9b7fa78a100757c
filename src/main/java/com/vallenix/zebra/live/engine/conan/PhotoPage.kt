/*
 * Defines a photo page with a resource URL and a local file path.
 */
package com.vallenix.zebra.live.engine.conan

import unnamed.PageContentType
import unnamed.UrlUtils

data class PhotoPage(
    override val id: Int,
    override val resourceUrl: String,
    override val targetFilePath: String = UrlUtils.urlToFilePath(resourceUrl)
) : ResourcePage() {
    override val pageType: PageContentType = PageContentType.PHOTO
}
