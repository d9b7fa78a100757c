/*
 * Keynote formats; Moshi maps them to the lowercase JSON names pdf, ppt and image.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard

/**
 * 课件类型
 */
enum class KeynoteType : UnProguard {

    @Json(name = "pdf")
    PDF,

    @Json(name = "ppt")
    PPT,

    @Json(name = "image")
    IMAGE
}
