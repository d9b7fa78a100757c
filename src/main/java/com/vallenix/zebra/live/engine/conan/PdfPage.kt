/*
 * Defines a mutable PDF page whose local path is recomputed from resourceUrl on every read. It
 * counts as ready only when ResourcePage's file check and a conversion check both pass.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig

import java.util.ArrayList

import unnamed.FileStatus
import unnamed.PageContentType
import unnamed.UrlUtils

class PdfPage : ResourcePage() {
    override var id: Int = 0
    var type: Int = 0
    var degrade: PageStateDegrade? = null
    override var resourceUrl: String = ""
    var resourceIndex = 0
    var widgetConfig: List<WidgetConfig> = ArrayList()
    override val targetFilePath: String
        get() = UrlUtils.urlToPdfFilePath(resourceUrl)
    override val pageType: PageContentType = PageContentType.PDF

    override fun toString(): String {
        return "Page{id=$id, type=$type}"
    }

    override fun isPageReady(): Boolean {
        // The && short-circuits, so FileStatus.isConverted runs only after the check on
        // targetFilePath succeeds.
        return super.isPageReady() && FileStatus.isConverted(targetFilePath)
    }
}
