package com.vallenix.zebra.live.engine.conan

import unnamed.PageType2
import unnamed.UrlUtils

data class PhotoPage(
    override val id: Int,
    override val resourceUrl: String,
    override val targetFilePath: String = UrlUtils.urlToFilePath(resourceUrl)
) : ResourcePage() {
    override val pageType: PageType2 = PageType2.PHOTO
}
