/*
 * Kinds of page (keynote, whiteboard or photo), each stored in JSON under its lowercase name
 * through Moshi's Json annotation.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard

enum class PageType : UnProguard {

    /**
     * 课件
     */
    @Json(name = "keynote")
    KEYNOTE,

    /**
     * 白板
     */
    @Json(name = "whiteboard")
    WHITEBOARD,

    /**
     * 照片
     */
    @Json(name = "photo")
    PHOTO
}
