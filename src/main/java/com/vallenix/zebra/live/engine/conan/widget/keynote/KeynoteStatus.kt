/*
 * Keynote processing states, read from and written to JSON as pending, ready and error.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard

enum class KeynoteStatus : UnProguard {

    @Json(name = "pending")
    Pending,

    @Json(name = "ready")
    Ready,

    @Json(name = "error")
    Error
}
