/*
 * Holds a resource entry parsed from JSON and turns it into a download target chosen by its media
 * type.
 */
package com.vallenix.zebra.live.network.api

import com.squareup.moshi.Json
import unnamed.CheckableItem
import unnamed.FileResource
import unnamed.PhotoResource
import unnamed.KeynoteResource
import unnamed.ResourceMediaType
import unnamed.StringUtils3

data class ResourceInfoVO(
    val fileSize: Long,
    @Json(name = "resourceId")
    val resourceUrl: String,
    val type: ResourceMediaType? = null
) : CheckableItem() {
    override fun isValid(): Boolean {
        // Adds a non-blank resourceUrl to the parent's validity check.
        return super.isValid() && !StringUtils3.isBlank(resourceUrl)
    }

    /**
     * Returns null when type is missing or neither PDF nor IMAGE, so callers must skip those
     * entries.
     */
    fun toDownloadResource(): FileResource? = when (type) {
        ResourceMediaType.PDF -> KeynoteResource(resourceUrl)
        ResourceMediaType.IMAGE -> PhotoResource(resourceUrl)
        else -> null
    }
}
