package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * Every field has a default, so a bridge payload that omits keys still builds a bean; urls
 * defaults to an empty array.
 */
data class PreviewImageBean(
    //current select item
    val active: Int = 0,
    // whether need download to PhoneImage Gallery
    val needDownload: Boolean = false,
    // whether need enable share
    val needShare: Boolean = false,
    //all need support image list
    val urls: Array<String> = emptyArray(),
) : JsBridgeBean() {

    /**
     * Overridden because the generated data class equality would compare the urls array by
     * reference, not by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreviewImageBean

        if (active != other.active) return false
        if (needDownload != other.needDownload) return false
        if (needShare != other.needShare) return false
        // arrays are compared by content
        if (!urls.contentEquals(other.urls)) return false

        return true
    }

    /**
     * Must stay consistent with equals, so urls is hashed by content; any field added to equals
     * must be added here too.
     */
    override fun hashCode(): Int {
        var result = active
        result = 31 * result + needDownload.hashCode()
        result = 31 * result + needShare.hashCode()
        result = 31 * result + urls.contentHashCode()
        return result
    }
}
