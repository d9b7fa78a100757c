package com.vallenix.zebra.live.network.api

import com.squareup.moshi.Json
import unnamed.CheckableItem
import unnamed.FileResource
import unnamed.PhotoResource
import unnamed.KeynoteResource
import unnamed.MediaType4
import unnamed.StringUtils3

data class ResourceInfoVO(
    val fileSize: Long,
    @Json(name = "resourceId")
    val resourceUrl: String,
    val type: MediaType4? = null
) : CheckableItem() {
    override fun isValid(): Boolean {
        return super.isValid() && !StringUtils3.isBlank(resourceUrl)
    }

    /**
     * Only PDF and image types map to a download; any other type, or a missing one, gives null.
     */
    fun toDownloadResource(): FileResource? = when (type) {
        MediaType4.PDF -> KeynoteResource(resourceUrl)
        MediaType4.IMAGE -> PhotoResource(resourceUrl)
        else -> null
    }
}
