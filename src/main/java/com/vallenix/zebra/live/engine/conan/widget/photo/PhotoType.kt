/*
 * Two-value open/close photo type that Moshi reads and writes as "open" and "close".
 */
package com.vallenix.zebra.live.engine.conan.widget.photo

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard

enum class PhotoType: UnProguard {
    @Json(name = "open") OPEN,
    @Json(name = "close") CLOSE
}
